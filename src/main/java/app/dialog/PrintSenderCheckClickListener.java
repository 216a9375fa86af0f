/*
 * Lets a tap on PrintSenderDialog's print-shop row flip its sender checkbox, so the whole row
 * toggles the box while the dialog stays open.
 */
package app.dialog;

import android.view.View;
import android.widget.CompoundButton;

public final class PrintSenderCheckClickListener implements View.OnClickListener {
  public final PrintSenderDialog dialog;

  public PrintSenderCheckClickListener(PrintSenderDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    CompoundButton checkBox = dialog.senderCheckBox;
    checkBox.setChecked(!checkBox.isChecked());
  }
}
