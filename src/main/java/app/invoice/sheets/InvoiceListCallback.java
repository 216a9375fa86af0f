/*
 * Network callback for the province picker. A successful body is shown as the picker's province
 * list and its loading state is turned off. An error or a failure only dismisses the picker, and
 * no message is shown.
 */
package app.invoice.sheets;

import api.model.ProvincesResponse;
import app.listeners.ProductCallback;
import app.ui2.AppUtils;

public final class InvoiceListCallback implements ProductCallback {
    public final ProvincePickerSheet owner;

    public InvoiceListCallback(ProvincePickerSheet owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Object body) {
        ProvincesResponse response = (ProvincesResponse) body;
        ProvincePickerSheet provincePickerSheet = this.owner;
        int mode = ProvincePickerSheet.NO_ID;
        // The body must be a ProvincesResponse, or a ClassCastException is thrown.
        provincePickerSheet.showProvinces(response.getProvinces());
        // Loading is cleared only after the list has been handed to the picker.
        AppUtils.setLoading(this.owner.getView(), false);
    }

    @Override
    public final void onError(String str) {
        this.owner.dismiss();
    }

    @Override
    public final void onFailure(String str) {
        this.owner.dismiss();
    }
}
