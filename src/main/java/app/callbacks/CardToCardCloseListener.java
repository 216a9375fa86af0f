/*
 * Confirm-dialog callback that finishes the card-to-card screen when the user confirms; cancelling
 * or dismissing does nothing.
 */
package app.callbacks;

import dialogs.ConfirmDialog;
import com.evredex.android.activities.CardToCardActivity;

public final class CardToCardCloseListener implements ConfirmDialog.DialogCallback {
    public final CardToCardActivity activity;

    public CardToCardCloseListener(CardToCardActivity cardToCardActivity) {
        this.activity = cardToCardActivity;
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
