/*
 * Submit handler for TrackingStatusDialog: it calls the dialog's ActionListener.onAction and
 * leaves the dialog open, so the callback decides when to dismiss.
 */
package app.dialog;

import android.view.View;

public final class TrackingStatusSubmitClickListener implements View.OnClickListener {
  public final TrackingStatusDialog dialog;

  public TrackingStatusSubmitClickListener(TrackingStatusDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    dialog.callback.onAction();
  }
}
