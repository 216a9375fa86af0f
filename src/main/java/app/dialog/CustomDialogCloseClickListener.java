/*
 * Close-icon handler for DeleteDialog: it dismisses the dialog without calling the dialog's
 * ActionListener.
 */
package app.dialog;

import android.view.View;

public final class CustomDialogCloseClickListener implements View.OnClickListener {
  public final DeleteDialog dialog;

  public CustomDialogCloseClickListener(DeleteDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    dialog.dismiss();
  }
}
