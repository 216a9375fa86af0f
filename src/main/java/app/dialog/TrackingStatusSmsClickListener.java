/*
 * Handles taps on TrackingStatusDialog's tracking tooltip. It dismisses the dialog, then opens
 * SmsActivity unless the user from the shared AppPreferences has getGooglePlay set.
 */
package app.dialog;

import android.content.Intent;
import android.view.View;

import com.evredex.android.activities.SmsActivity;

import app.ui2.AppPreferences;

public final class TrackingStatusSmsClickListener implements View.OnClickListener {
  public final TrackingStatusDialog dialog;

  /**
   * Created in TrackingStatusDialog.onCreate; the user is read on each tap, not when the listener
   * is built.
   */
  public final AppPreferences session;

  public TrackingStatusSmsClickListener(TrackingStatusDialog dialog, AppPreferences session) {
    this.dialog = dialog;
    this.session = session;
  }

  @Override
  public final void onClick(View view) {
    dialog.dismiss();
    if (!session.getUser().getGooglePlay()) {
      dialog.ownerActivity.startActivity(new Intent(dialog.ownerActivity, SmsActivity.class));
    }
  }
}
