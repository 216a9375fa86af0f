/*
 * Opens the tracking status picker by calling showStatusPicker on the given
 * TrackingStatusController whenever the bound view is tapped.
 */
package app.adapters;

import android.view.View;

import app.ui2.TrackingStatusController;

public final class DoneClickListener implements View.OnClickListener {
    public final TrackingStatusController callback;

    public DoneClickListener(TrackingStatusController callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.showStatusPicker();
    }
}
