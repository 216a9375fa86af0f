/*
 * Close-icon handler for PrintSenderDialog: it dismisses the dialog without opening a PDF link.
 */
package app.dialog;

import android.view.View;

public final class PrintSenderCloseClickListener implements View.OnClickListener {
  public final PrintSenderDialog dialog;

  public PrintSenderCloseClickListener(PrintSenderDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    dialog.dismiss();
    PrintSenderDialog.PrintSenderListener listener = dialog.listener;
  }
}
