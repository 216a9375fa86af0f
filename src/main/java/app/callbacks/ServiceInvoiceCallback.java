/*
 * Confirms the shown service invoice when the confirm dialog is accepted, by passing the invoice's
 * id to the activity's invoice presenter. Cancel and dismiss do nothing.
 */
package app.callbacks;

import com.evredex.android.activities.ShowServiceInvoiceActivity;

import dialogs.ConfirmDialog;

public final class ServiceInvoiceCallback implements ConfirmDialog.DialogCallback {

    public final ShowServiceInvoiceActivity activity;

    public ServiceInvoiceCallback(final ShowServiceInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.invoicePresenter.confirmInvoice(activity.invoice.getInvoiceId());
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onDismiss() {

    }
}
