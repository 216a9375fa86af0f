/*
 * Receives the outcome of the province list request for a ProvincePicker. On success, and only
 * while the picker's activity is alive and the response is non-null, it replaces the picker's
 * shared province list and shows the selected province's title. The listener's onLoaded runs
 * whether or not that update happened. Failures and errors both call onLoadFailed.
 */
package app.ui2;

import api.model.ProvincesResponse;
import app.listeners.ProductCallback;
import app.listeners.ProvinceSelectionListener;
import app.model2.NamedItem;

import java.util.List;

public final class ProvinceCallback implements ProductCallback {
    public final ProvincePicker owner;

    @Override
    public final void onFailure(String message) {
        ProvinceSelectionListener listener = owner.listener;
        if (listener != null) {
            listener.onLoadFailed();
        }
    }

    @Override
    public final void onError(String error) {
        ProvinceSelectionListener listener = owner.listener;
        if (listener != null) {
            listener.onLoadFailed();
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        ProvincesResponse provinceResponse = (ProvincesResponse) obj;
        ProvincePicker picker = owner;
        if (AppUtils.isActivityAlive(picker.fragment) && provinceResponse != null) {
            List<NamedItem> provinces = provinceResponse.getProvinces();
            // Clearing before addAll keeps the list equal to the latest response instead of
            // growing across loads.
            picker.provinces.clear();
            picker.provinces.addAll(provinces);
            // Shows the title of the already selected province, if it is in the list
            for (NamedItem province : picker.provinces) {
                // With no matching id the title text is left unchanged.
                if (province.getId() == picker.selectedProvinceId) {
                    picker.provinceTitleText.setText(province.getTitle());
                    break;
                }
            }
        }
        ProvinceSelectionListener listener = owner.listener;
        if (listener != null) {
            listener.onLoaded();
        }
    }

    public ProvinceCallback(ProvincePicker owner) {
        this.owner = owner;
    }
}
