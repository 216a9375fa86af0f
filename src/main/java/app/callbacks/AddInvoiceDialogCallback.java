/*
 * Closes the add-invoice screen when the user confirms the dialog. Cancelling or dismissing does
 * nothing, so the screen stays open.
 */
package app.callbacks;

import dialogs.ConfirmDialog;
import com.evredex.android.activities.BaseAddInvoiceActivity;

public final class AddInvoiceDialogCallback implements ConfirmDialog.DialogCallback {

    public final BaseAddInvoiceActivity activity;

    public AddInvoiceDialogCallback(BaseAddInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.finish();
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onDismiss() {

    }
}
