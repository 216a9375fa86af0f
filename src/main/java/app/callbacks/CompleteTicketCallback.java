/*
 * Connects the invoice item actions on the service invoice screen to ShowServiceInvoiceActivity.
 * Submitting goes through a confirmation dialog and then the presenter. A stock error or an edit
 * request opens the edit screen. A failed request reloads the invoice, and an updated invoice is
 * rebound to the views.
 */
package app.callbacks;

import com.evredex.android.activities.ShowServiceInvoiceActivity;

import dialogs.ConfirmDialog;
import app.ui2.InvoiceItemViewHolder;
import app.model2.Invoice;
import api.model.CheckoutResult;

/**
 * Maps invoice actions on the service invoice screen to calls on the activity.
 */
public final class CompleteTicketCallback implements InvoiceItemViewHolder.InvoiceActionListener {

    public final ShowServiceInvoiceActivity activity;

    public CompleteTicketCallback(final ShowServiceInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubmitClicked() {
        // Submitting confirms the invoice once the user agrees, as on the goods invoice screen.
        new ConfirmDialog(activity.activity, new ConfirmDialog.DialogCallback() {
            @Override
            public void onConfirm() {
                // The invoice id is read only when the user confirms, not when the dialog is
                // built.
                activity.invoicePresenter.confirmInvoice(activity.getInvoiceId());
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onDismiss() {
            }
        }).show();
    }

    @Override
    public void onStockError(final CheckoutResult result) {
        // Passes the checkout result, where onEditClicked passes null. Both calls use false as the
        // second flag.
        activity.openEditInvoice(result, false);
    }

    @Override
    public void onRequestFailed() {
        // Reloads using the activity's current invoice id.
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
