/*
 * Click handler that dismisses the SubmitFactorDialog it was built with; it keeps no other state.
 */
package app.dialog;

import android.view.View;

public final class FactorCloseClickListener implements View.OnClickListener {
  public final SubmitFactorDialog factorDialog;

  public FactorCloseClickListener(SubmitFactorDialog factorDialog) {
    this.factorDialog = factorDialog;
  }

  @Override
  public final void onClick(View view) {
    factorDialog.dismiss();
  }
}
