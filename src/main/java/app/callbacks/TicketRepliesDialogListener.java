package app.callbacks;

import com.evredex.android.activities.TicketRepliesActivity;
import dialogs.ConfirmDialog;

/**
 * CALLBACK: Bridges confirm dialogs with {@link TicketRepliesActivity}.
 *
 * ResponsibilityMethod Summary:
 * - onPositiveClick: closes the screen when the user confirms the action.
 * - onNegativeClick: placeholder kept from the {@link ConfirmDialog.DialogCallback} interface.
 * - onDismiss: placeholder kept from the {@link ConfirmDialog.DialogCallback} interface.
 *
 */
public final class TicketRepliesDialogListener implements ConfirmDialog.DialogCallback {

    public final TicketRepliesActivity activity;

    public TicketRepliesDialogListener(TicketRepliesActivity activity) {
        this.activity = activity;
    }

    /**
     * Only a positive click closes the screen. A negative click or a dismiss leaves it open.
     */
    @Override
    public void onConfirm() {
        activity.closeScreen();
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onDismiss() {

    }
}
