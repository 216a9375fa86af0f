/*
 * Scrolls the ticket replies scroll view to its bottom; 130 is View.FOCUS_DOWN.
 */
package app.callbacks;

import com.evredex.android.activities.TicketRepliesActivity;

public final class TicketRepliesRunnable implements Runnable {
    public final TicketRepliesActivity activity;

    public TicketRepliesRunnable(TicketRepliesActivity ticketRepliesActivity) {
        this.activity = ticketRepliesActivity;
    }

    @Override
    public void run() {
        this.activity.scrollView.fullScroll(130);
    }
}
