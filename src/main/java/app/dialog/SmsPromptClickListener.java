/*
 * Dismisses SmsPromptDialog and, unless the stored user has getGooglePlay set, opens SmsActivity
 * from the dialog's owner activity.
 */
package app.dialog;

import android.content.Intent;
import android.view.View;

import com.evredex.android.activities.SmsActivity;

public final class SmsPromptClickListener implements View.OnClickListener {
  public final SmsPromptDialog dialog;

  public SmsPromptClickListener(SmsPromptDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    dialog.dismiss();
    if (!dialog.appPreferences.getUser().getGooglePlay()) {
      dialog.ownerActivity.startActivity(new Intent(dialog.ownerActivity, SmsActivity.class));
    }
  }
}
