/*
 * Download-PDF row handler for SubmitFactorDialog: it opens the invoice's PDF link with
 * AppUtils.openLink through the owner activity. The dialog stays open.
 */
package app.dialog;

import android.view.View;

import app.ui2.AppUtils;

public final class FactorPdfClickListener implements View.OnClickListener {
  public final SubmitFactorDialog factorDialog;

  public FactorPdfClickListener(SubmitFactorDialog factorDialog) {
    this.factorDialog = factorDialog;
  }

  @Override
  public final void onClick(View view) {
    AppUtils.openLink(factorDialog.factor.getPdfLink(), factorDialog.ownerActivity);
  }
}
