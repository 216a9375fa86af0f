/*
 * A BaseDialog for an activity that creates its own AppPreferences object when constructed.
 */
package app.dialog;

import androidx.fragment.app.FragmentActivity;

import app.ui2.AppPreferences;

public final class SmsPromptDialog extends BaseDialog {

  public final AppPreferences appPreferences = new AppPreferences();

  public SmsPromptDialog(FragmentActivity activity) {
    super(activity);
  }
}
