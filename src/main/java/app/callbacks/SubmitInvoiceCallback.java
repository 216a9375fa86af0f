/*
 * Shows the invoice saved by the amount input sheet. The checkout result's invoice is passed to
 * bindInvoice on the goods invoice submit screen.
 */
package app.callbacks;

import com.evredex.android.activities.SubmitStuffInvoiceActivity;

import api.model.CheckoutResult;
import app.invoice.sheets.AmountInputSheet;

public final class SubmitInvoiceCallback implements AmountInputSheet.ResultCallback {

    public final SubmitStuffInvoiceActivity activity;

    public SubmitInvoiceCallback(final SubmitStuffInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInvoiceSaved(final CheckoutResult result) {
        activity.bindInvoice(result.getInvoice());
    }
}
