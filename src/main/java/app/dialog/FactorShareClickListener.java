/*
 * Click handler that passes the dialog's factor URL, read when clicked, to AppUtils.shareText with
 * the dialog's owner activity.
 */
package app.dialog;

import android.view.View;

import app.ui2.AppUtils;

public final class FactorShareClickListener implements View.OnClickListener {
  public final SubmitFactorDialog factorDialog;

  public FactorShareClickListener(SubmitFactorDialog factorDialog) {
    this.factorDialog = factorDialog;
  }

  @Override
  public final void onClick(View view) {
    AppUtils.shareText(factorDialog.ownerActivity, factorDialog.factor.getUrl());
  }
}
