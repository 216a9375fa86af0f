/*
 * Close-icon handler for TrackingStatusDialog: it dismisses the dialog without calling its
 * ActionListener.
 */
package app.dialog;

import android.view.View;

public final class TrackingStatusCloseClickListener implements View.OnClickListener {
  public final TrackingStatusDialog dialog;

  public TrackingStatusCloseClickListener(TrackingStatusDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    dialog.dismiss();
  }
}
