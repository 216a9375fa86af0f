/*
 * Runnable posted to the ticket screen's scroll view that scrolls it to the bottom and then hides
 * the loading layout.
 */
package app.callbacks;

import android.view.View;

import com.evredex.android.activities.TicketRepliesActivity;

public final class TicketRepliesScrollTask implements Runnable {
    public final TicketRepliesActivity activity;

    @Override
    public final void run() {
        activity.scrollView.fullScroll(View.FOCUS_DOWN);
        activity.loadingLayout.setVisibility(View.GONE);
    }

    public TicketRepliesScrollTask(TicketRepliesActivity activity) {
        this.activity = activity;
    }
}
