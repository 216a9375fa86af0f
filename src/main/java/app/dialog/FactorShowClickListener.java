/*
 * Click handler that opens the dialog's factor URL, read at click time, through AppUtils.openUrl
 * with the owner activity.
 */
package app.dialog;

import android.view.View;

import app.ui2.AppUtils;

public final class FactorShowClickListener implements View.OnClickListener {
  public final SubmitFactorDialog factorDialog;

  public FactorShowClickListener(SubmitFactorDialog factorDialog) {
    this.factorDialog = factorDialog;
  }

  @Override
  public final void onClick(View view) {
    AppUtils.openUrl(factorDialog.factor.getUrl(), factorDialog.ownerActivity);
  }
}
