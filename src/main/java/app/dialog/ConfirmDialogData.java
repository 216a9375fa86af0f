package app.dialog;

/**
 * Texts of a ConfirmDialog: icon (0 for none), message, button labels, optional sub text.
 */
public final class ConfirmDialogData {

  public final int iconRes;
  public final String text;
  public final String confirmText;
  public final String cancelText;
  public final String subText;
  public final boolean cancelable;

  public ConfirmDialogData(int iconRes, String text, String confirmText, String cancelText, String subText, boolean cancelable) {
    this.iconRes = iconRes;
    this.text = text;
    this.confirmText = confirmText;
    this.cancelText = cancelText;
    this.subText = subText;
    this.cancelable = cancelable;
  }
}
