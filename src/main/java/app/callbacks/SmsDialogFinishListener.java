/*
 * Confirm callback for the SMS screen. Confirming finishes the held activity, while cancel and
 * dismiss do nothing and leave the screen open.
 */
package app.callbacks;

import com.evredex.android.activities.SmsActivity;

import dialogs.ConfirmDialog;

// Closes the SMS screen when the dialog is confirmed.
public final class SmsDialogFinishListener implements ConfirmDialog.DialogCallback {
    public final SmsActivity activity;

    public SmsDialogFinishListener(SmsActivity activity) {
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
