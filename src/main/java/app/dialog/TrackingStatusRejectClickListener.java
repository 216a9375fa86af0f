/*
 * Reject-button handler for TrackingStatusDialog: it dismisses the dialog without calling its
 * ActionListener, so the caller gets no callback for declining.
 */
package app.dialog;

import android.view.View;

public final class TrackingStatusRejectClickListener implements View.OnClickListener {
  public final TrackingStatusDialog dialog;

  public TrackingStatusRejectClickListener(TrackingStatusDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    dialog.dismiss();
  }
}
