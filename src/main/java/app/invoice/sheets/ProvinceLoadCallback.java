/*
 * Fills the province sheet once ProvinceLoader returns. The list is replaced and adapter selection
 * is turned off. The province whose id arrived as "selectedProvinceId" is marked, and progress is
 * hidden. Errors and failures dismiss the sheet.
 */
package app.invoice.sheets;

import android.os.BaseBundle;

import api.model.ProvincesResponse;
import app.listeners.ProductCallback;
import app.model2.NamedItem;
import app.ui2.AppUtils;

import java.util.List;

public final class ProvinceLoadCallback implements ProductCallback
{
    public final ProvinceDialog dialog;

    public ProvinceLoadCallback(ProvinceDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public final void onSuccess(Object data)
    {
        List<NamedItem> provinces = ((ProvincesResponse) data).getProvinces();
        this.dialog.provinces.clear();
        AppUtils.refillItems(this.dialog.provinces, provinces, this.dialog.provinceAdapter);
        this.dialog.provinceAdapter.selectionEnabled = false;

        BaseBundle arguments = this.dialog.getArguments();
        int id = 0;
        // getInt returns 0 when the key is absent, and 0 is treated here as no selection, so a
        // province with id 0 is never marked.
        if (arguments != null)
            id = arguments.getInt("selectedProvinceId");
        if (id != 0)
            this.dialog.provinceAdapter.selectById(id);

        AppUtils.setProgressVisible(this.dialog.getView(), false);
    }

    @Override
    public final void onError(String error)
    {
        this.dialog.dismiss();
    }

    @Override
    public final void onFailure(String failMessage)
    {
        this.dialog.dismiss();
    }
}
