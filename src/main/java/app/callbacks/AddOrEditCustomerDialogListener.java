/*
 * Confirm-dialog callback for the add-or-edit customer screen. Confirming finishes the activity
 * held in the field. Cancel and dismiss are empty, so the user stays on the form with nothing
 * changed.
 */
package app.callbacks;

import com.evredex.android.activities.AddOrEditCustomerActivity;

import dialogs.ConfirmDialog;

// Closes the customer screen when the dialog is confirmed.
public final class AddOrEditCustomerDialogListener implements ConfirmDialog.DialogCallback {
    public final AddOrEditCustomerActivity activity;

    public AddOrEditCustomerDialogListener(AddOrEditCustomerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.finish();
    }

    @Override public void onCancel() {
    }

    @Override
    public void onDismiss() {
    }

}
