/*
 * Reports the outcome of saving an invoice description back to its InvoiceDescriptionSheet.
 */
package app.invoice.sheets;

import api.model.CheckoutResult;

import app.ui2.AppUtils;

import com.evredex.android.R;

import app.listeners.ProductCallback;

public final class InvoiceSubmitCallback implements ProductCallback<CheckoutResult> {

    public final InvoiceDescriptionSheet sheet;

    public InvoiceSubmitCallback(InvoiceDescriptionSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onSuccess(CheckoutResult result) {
        // A null result skips the toast and the listener but still closes the sheet. A non-null
        // result passes the invoice notes to the sheet's listener.
        if (result != null) {
            AppUtils.showToast(AppUtils.getString(R.string.descAddedForInvoiceToast), sheet.activity);
            sheet.listener.onDescriptionSaved(result.getInvoice().getNotes());
        }
        sheet.dismiss();
    }

    @Override
    public void onError(String message) {
        AppUtils.setLoading(sheet.getView(), false);
    }

    @Override
    public void onFailure(String message) {
        AppUtils.setLoading(sheet.getView(), false);
    }

}
