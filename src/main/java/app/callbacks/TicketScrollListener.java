/*
 * Pages ticket loading and drives the scroll-to-top button on each scroll event.
 */
package app.callbacks;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredex.android.activities.TicketActivity;

import app.ui2.AppUtils;

// Scroll listener for ticket pagination and the scroll-to-top button.
public final class TicketScrollListener extends RecyclerView.OnScrollListener {
    public final TicketActivity activity;

    public TicketScrollListener(TicketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int lastVisibleItemPosition = ((LinearLayoutManager)activity.ticketRecycler.getLayoutManager()).findLastVisibleItemPosition();
        // Requests the next page when 4 or fewer items remain past the last visible one, the end
        // has not been reported and no load has started; for example, 20 tickets with position 16
        // visible gives 4 and requests offset 20.
        if (activity.tickets.size() - lastVisibleItemPosition <= 4 && !activity.hasData && !activity.loadingStarted) {
            activity.loading = true;
            activity.loadTickets(activity.tickets.size(), false, false);
        }

        // Runs on every scroll, whether or not a page was requested, passing the button, the list,
        // the app bar and 10.
        AppUtils.updateScrollToTop(
                activity.scrollToTopButton,
                recyclerView,
                activity.appBar,
                10
        );
    }
}
