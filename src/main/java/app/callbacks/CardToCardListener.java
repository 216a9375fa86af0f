/*
 * Connects the confirm dialog's two buttons to the card-to-card activation flag. Confirm sets
 * isActive to true and cancel sets it to false, and both then call saveSetting. Dismissing the
 * dialog changes nothing.
 */
package app.callbacks;

import dialogs.ConfirmDialog;
import com.evredex.android.activities.CardToCardActivity;

public final class CardToCardListener implements ConfirmDialog.DialogCallback {
    public final CardToCardActivity activity;

    public CardToCardListener(CardToCardActivity cardToCardActivity) {
        this.activity = cardToCardActivity;
    }

    @Override
    public void onConfirm() {
        CardToCardActivity cardToCardActivity = this.activity;
        // The flag is set before saveSetting so that the save sees the new value.
        cardToCardActivity.isActive = true;
        cardToCardActivity.saveSetting();
    }

    @Override
    public void onCancel() {
        CardToCardActivity cardToCardActivity = this.activity;
        cardToCardActivity.isActive = false;
        cardToCardActivity.saveSetting();
    }

    @Override
    public void onDismiss() {
    }
}
