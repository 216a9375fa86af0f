/*
 * Holds the user-editing screen so that the dialog's confirm action can act on it after the dialog
 * closes.
 */
package app.callbacks;

import dialogs.ConfirmDialog;
import com.evredex.android.activities.EditUserActivity;

/**
 * Confirming closes the edit screen. Cancel and dismiss do nothing here.
 */
public final class EditUserListener implements ConfirmDialog.DialogCallback {
    public EditUserListener(EditUserActivity activity) {
        this.activity = activity;
    }

    public final EditUserActivity activity;

    @Override
    public final void onConfirm() {
        // finish only closes the screen; nothing is saved in this class.
        activity.finish();
    }

    @Override
    public final void onDismiss() {

    }

    @Override
    public final void onCancel() {

    }
}
