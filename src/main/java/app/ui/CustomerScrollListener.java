/*
 * Drives paging for the customers list. On each scroll it hides the load-more row when the
 * fragment's hasMore flag says no pages remain. Otherwise it asks the fragment for the next page
 * once the last visible row is within five of the list's end. Either way it then updates the
 * scroll-to-top button.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui2.AppUtils;

public final class CustomerScrollListener extends RecyclerView.OnScrollListener {
    public final CustomersListFragment fragment;

    public CustomerScrollListener(CustomersListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        CustomersListFragment frag = fragment;

        if (frag.hasMore) {
            frag.loadMoreLayout.setVisibility(View.GONE);
        } else {
            LinearLayoutManager layoutManager = (LinearLayoutManager) frag.recyclerView.getLayoutManager();
            int scrollPosition = layoutManager.findLastVisibleItemPosition();

            // load the next page when close to the end of the list
            if (frag.customers.size() - scrollPosition <= 5) {
                frag.showLoadingIndicator = true;
                // The current row count is passed as the page argument.
                frag.loadCustomers(frag.customers.size(), false, false);
            }
        }

        AppUtils.updateScrollToTop(frag.scrollToTopButton, recyclerView,
                frag.appBar, 15);
    }
}
