/*
 * Confirm handler for DeleteDialog: it reports confirmation through the dialog's
 * ActionListener.onConfirm and then dismisses the dialog.
 */
package app.dialog;

import android.view.View;

public final class DeleteDialogPositiveClickListener implements View.OnClickListener {
  public final DeleteDialog dialog;

  public DeleteDialogPositiveClickListener(DeleteDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    dialog.callback.onConfirm();
    dialog.dismiss();
  }
}
