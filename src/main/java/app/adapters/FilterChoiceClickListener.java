/*
 * Makes the tapped row the one chosen tracking status and passes its Slide to the sheet that owns
 * the list.
 */
package app.adapters;

import android.view.View;

import app.invoice.sheets.TrackingStatusSheet;
import app.model2.Slide;

public final class FilterChoiceClickListener implements View.OnClickListener {
    public final SingleChoiceFilterAdapter owner;
    public final int position;
    public final Slide filter;

    public FilterChoiceClickListener(SingleChoiceFilterAdapter owner, int position, Slide filter) {
        this.owner = owner;
        this.position = position;
        this.filter = filter;
    }

    @Override
    public final void onClick(View v) {
        // Uses the position captured at bind time. notifyDataSetChanged rebinds every row, so only
        // this position shows as checked.
        owner.selectedPosition = position;
        owner.notifyDataSetChanged();
        // The listener must be a TrackingStatusSheet; its trackingStatus field then holds the
        // tapped Slide.
        SingleChoiceFilterAdapter.SingleChoiceFilterListener listener = owner.listener;
        Slide status = filter;
        ((TrackingStatusSheet) listener).trackingStatus = status;
    }
}
