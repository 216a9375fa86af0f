/*
 * On each scroll of the customer invoices list, passes that fragment's scroll-to-top button and
 * the list to AppUtils.handleScrollButton, with null and 6 as its last two arguments.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.ui2.AppUtils;

public final class ProductScrollListener extends RecyclerView.OnScrollListener {
    private final CustomerFactorsFragment fragment;

    public ProductScrollListener(CustomerFactorsFragment customerFactorsFragment) {
        this.fragment = customerFactorsFragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        AppUtils.handleScrollButton(fragment.scrollToTopButton, recyclerView, null, 6);
    }
}
