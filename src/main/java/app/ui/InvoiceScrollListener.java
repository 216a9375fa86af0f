package app.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui2.AppUtils;

public final class InvoiceScrollListener extends RecyclerView.OnScrollListener {
    public final InvoiceListFragment fragment;

    public InvoiceScrollListener(InvoiceListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrolled(RecyclerView view, int dx, int dy) {
        // Position of the last visible row. This listener assumes the list uses a
        // LinearLayoutManager.
        int lastVisiblePosition = ((LinearLayoutManager) fragment.recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        // The callback stores the negated hasMore flag in lastPageLoaded. More pages load only while
        // it is false. Otherwise scrolling just hides the keyboard.
        if (!fragment.lastPageLoaded) {
            // Loads when three or fewer loaded items remain past the last visible one. For
            // example, 20 items at position 17 leaves 3, so it loads.
            if (fragment.invoices.size() - lastVisiblePosition <= 3) {
                fragment.loadingNextPage = true;
                // The current size is the offset, so the next page is appended after what is
                // loaded.
                fragment.loadInvoices(fragment.invoices.size(), false, false);
            }
        } else {
            AppUtils.setKeyboardVisible(fragment.getActivity(), fragment.rootView, false);
        }
        AppUtils.updateScrollToTopButton(fragment.scrollToTopButton, view, fragment.appBar, 6);
    }
}
