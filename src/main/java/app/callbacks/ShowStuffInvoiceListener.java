/*
 * Dialog callback bound to the goods-invoice screen; confirmation goes through that screen's
 * invoicePresenter.
 */
package app.callbacks;

import dialogs.ConfirmDialog;
import com.evredex.android.activities.ShowStuffInvoiceActivity;

/**
 * Confirming confirms the shown invoice by its id. Cancel and dismiss do nothing.
 */
public final class ShowStuffInvoiceListener implements ConfirmDialog.DialogCallback {
    public final ShowStuffInvoiceActivity activity;

    public ShowStuffInvoiceListener(ShowStuffInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel() {

    }

    @Override
    public final void onDismiss() {

    }

    @Override
    public final void onConfirm() {
        ShowStuffInvoiceActivity activity=this.activity;
        // The id is read at the moment of confirmation, so it belongs to whatever invoice the
        // screen holds then.
        activity.invoicePresenter.confirmInvoice(activity.invoice.getInvoiceId());
    }
}
