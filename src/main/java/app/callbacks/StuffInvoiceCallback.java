package app.callbacks;

import com.evredex.android.activities.ShowStuffInvoiceActivity;

import dialogs.ConfirmDialog;
import helpers.InvoiceActionHelper;
import app.model2.Invoice;
import api.model.CheckoutResult;

/**
 * Maps invoice actions on the goods invoice screen to calls on the activity.
 */
public final class StuffInvoiceCallback implements InvoiceActionHelper.InvoiceActionListener {

    public final ShowStuffInvoiceActivity activity;

    public StuffInvoiceCallback(final ShowStuffInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreate() {
        // The confirmation dialog takes the activity's inner host as its context.
        final BaseShowInvoiceActivity host = activity.activity;
        final ShowStuffInvoiceListener callback = new ShowStuffInvoiceListener(activity);
        // Create acts only through the dialog callback, after the user answers.
        new ConfirmDialog(host, callback).show();
    }

    @Override
    public void onEdit(final CheckoutResult result) {
        activity.openSubmitInvoice(result, false);
    }

    @Override
    public void onRefresh() {
        activity.reloadInvoice();
    }

    @Override
    public void onShow(final Invoice invoice) {
        activity.bindInvoice(invoice);
    }

    @Override
    public void onDeleteRequested() {
        // Delete opens the submit screen with a null result; edit passes its own result with the
        // same false flag.
        activity.openSubmitInvoice(null, false);
    }
}
