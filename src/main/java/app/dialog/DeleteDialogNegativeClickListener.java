package app.dialog;

import android.view.View;

public final class DeleteDialogNegativeClickListener implements View.OnClickListener {
  public final DeleteDialog dialog;

  public DeleteDialogNegativeClickListener(DeleteDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    // onCancel runs before dismiss, while the dialog is still showing.
    dialog.callback.onCancel();
    dialog.dismiss();
  }
}
