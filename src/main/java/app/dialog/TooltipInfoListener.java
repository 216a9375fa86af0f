/*
 * Forwards FAQ taps from CustomDialog's TooltipFaqView to the dialog's CustomDialogListener as
 * onInfoClick, leaving the dialog open.
 */
package app.dialog;

import app.ui2.TooltipFaqView;

public final class TooltipInfoListener implements TooltipFaqView.OnFaqClickListener {
  public final CustomDialog dialog;

  public TooltipInfoListener(CustomDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onFaqClicked() {
    CustomDialog.CustomDialogListener listener = dialog.listener;
    listener.onInfoClick();
  }
}
