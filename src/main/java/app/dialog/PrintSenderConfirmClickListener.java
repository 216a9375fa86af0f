/*
 * Confirm handler for PrintSenderDialog: it dismisses the dialog and then, if a listener is set,
 * opens the invoice's receiver PDF. The checkbox chooses the link with or without sender data.
 */
package app.dialog;

import android.view.View;

import app.callbacks.InvoiceAddressCallback;
import app.ui2.AppUtils;

public final class PrintSenderConfirmClickListener implements View.OnClickListener {
  public final PrintSenderDialog dialog;

  public PrintSenderConfirmClickListener(PrintSenderDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    dialog.dismiss();
    PrintSenderDialog.PrintSenderListener listener = dialog.listener;
    if (listener != null) {
      // The checkbox is read after dismiss(); dismissing does not change its checked state.
      boolean checked = dialog.senderCheckBox.isChecked();
      // The listener must be an InvoiceAddressCallback; its owner supplies both the invoice links
      // and the activity that opens them.
      InvoiceAddressCallback callback = (InvoiceAddressCallback) listener;
      if (checked) {
        AppUtils.openLink(
            callback.owner.invoice.getPdfReceiverLinkWithSender(), callback.owner.activity);
      } else {
        AppUtils.openLink(
            callback.owner.invoice.getPdfReceiverLinkWithoutSender(), callback.owner.activity);
      }
    }
  }
}
