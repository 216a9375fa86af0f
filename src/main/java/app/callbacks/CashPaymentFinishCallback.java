/*
 * Confirm-dialog callback that closes the cash payment screen only when the user confirms.
 * Cancelling or dismissing the dialog leaves the screen open.
 */
package app.callbacks;

import dialogs.ConfirmDialog;

import com.evredex.android.activities.CashPaymentActivity;

public final class CashPaymentFinishCallback implements ConfirmDialog.DialogCallback {
  public final CashPaymentActivity activity;

  @Override
  public final void onCancel() {
  }

  @Override
  public final void onConfirm() {
    this.activity.finish();
  }

  @Override
  public final void onDismiss() {
  }

  public CashPaymentFinishCallback(CashPaymentActivity act) {
    this.activity = act;
  }
}
