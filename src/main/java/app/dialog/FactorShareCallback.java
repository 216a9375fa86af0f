package app.dialog;

import app.ui2.SendSmsSection;

/**
 * Set on the submit dialog's SMS section; ResendSmsCallback reaches the dialog through it.
 */
public final class FactorShareCallback implements SendSmsSection.SendSmsListener {
  public final SubmitFactorDialog dialog;

  public FactorShareCallback(SubmitFactorDialog dialog) {
    this.dialog = dialog;
  }
}
