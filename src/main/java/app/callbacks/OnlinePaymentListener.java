/*
 * Confirm-dialog callback for the online payment screen: confirming finishes the activity, while
 * cancelling or dismissing keeps it open.
 */
package app.callbacks;

import dialogs.ConfirmDialog;
import com.evredex.android.activities.OnlinePaymentActivity;

public final class OnlinePaymentListener implements ConfirmDialog.DialogCallback {
    public final OnlinePaymentActivity activity;

    public OnlinePaymentListener(OnlinePaymentActivity activity) {
        this.activity = activity;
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
