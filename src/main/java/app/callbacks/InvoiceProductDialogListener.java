/*
 * Confirm callback for the invoice product screen. Confirming finishes the held activity, while
 * cancel and dismiss are empty. Only a confirmation takes the user off the screen.
 */
package app.callbacks;

import com.evredex.android.activities.BaseAddProductForInvoiceActivity;

import dialogs.ConfirmDialog;

// Closes the invoice product screen when the dialog is confirmed.
public final class InvoiceProductDialogListener implements ConfirmDialog.DialogCallback {
    public final BaseAddProductForInvoiceActivity activity;

    public InvoiceProductDialogListener(BaseAddProductForInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override public void onConfirm() {
        activity.finish();
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onDismiss() {
    }

}
