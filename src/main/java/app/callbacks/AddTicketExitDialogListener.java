/*
 * Confirm-dialog callback for the add-ticket screen: confirming closes the activity, while
 * cancelling or dismissing leaves it open.
 */
package app.callbacks;

import dialogs.ConfirmDialog;
import com.evredex.android.activities.AddTicketActivity;

public final class AddTicketExitDialogListener implements ConfirmDialog.DialogCallback {
    public final AddTicketActivity activity;

    public AddTicketExitDialogListener(AddTicketActivity addTicketActivity) {
        this.activity = addTicketActivity;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        this.activity.finish();
    }

    @Override
    public void onDismiss() {
    }
}
