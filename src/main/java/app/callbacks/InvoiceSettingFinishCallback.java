/*
 * Confirm-dialog callback for the invoice settings screen. Only confirming finishes the activity;
 * cancelling or dismissing the dialog leaves the screen as it is.
 */
package app.callbacks;

import dialogs.ConfirmDialog;

import com.evredex.android.activities.MyInvoiceSettingActivity;

public final class InvoiceSettingFinishCallback implements ConfirmDialog.DialogCallback {
  public final MyInvoiceSettingActivity activity;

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

  public InvoiceSettingFinishCallback(MyInvoiceSettingActivity act) {
    this.activity = act;
  }
}
