/*
 * Click handler that copies the dialog's factor URL to the clipboard through AppUtils with the
 * owner activity; the URL is read at click time.
 */
package app.dialog;

import android.view.View;

import app.ui2.AppUtils;

public final class FactorCopyLinkClickListener implements View.OnClickListener {
  public final SubmitFactorDialog factorDialog;

  public FactorCopyLinkClickListener(SubmitFactorDialog factorDialog) {
    this.factorDialog = factorDialog;
  }

  @Override
  public final void onClick(View view) {
    AppUtils.copyToClipboard(factorDialog.factor.getUrl(), factorDialog.ownerActivity);
  }
}
