/*
 * Routes actions from an invoice item view to the goods invoice screen. Submit opens a confirm
 * dialog backed by ShowStuffInvoiceListener, and a stock error opens the editor with the checkout
 * result. A failed request reloads the invoice by id, an update rebinds it, and edit opens the
 * editor with no result.
 */
package app.callbacks;

import com.evredex.android.activities.ShowStuffInvoiceActivity;

import dialogs.ConfirmDialog;
import app.ui2.InvoiceItemViewHolder;
import app.model2.Invoice;
import api.model.CheckoutResult;

public final class StuffInvoiceCallback implements InvoiceItemViewHolder.InvoiceActionListener {

    public final ShowStuffInvoiceActivity activity;

    public StuffInvoiceCallback(final ShowStuffInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubmitClicked() {
        final BaseShowInvoiceActivity host = activity.activity;
        final ShowStuffInvoiceListener callback = new ShowStuffInvoiceListener(activity);
        new ConfirmDialog(host, callback).show();
    }

    @Override
    public void onStockError(final CheckoutResult result) {
        activity.openEditInvoice(result, false);
    }

    @Override
    public void onRequestFailed() {
        activity.loadInvoice(activity.getInvoiceId());
    }

    @Override
    public void onInvoiceUpdated(final Invoice invoice) {
        activity.bindInvoice(invoice);
    }

    @Override
    public void onEditClicked() {
        activity.openEditInvoice(null, false);
    }
}
