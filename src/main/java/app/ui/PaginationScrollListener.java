/*
 * Scroll listener for the product list fragment that requests the next page once the last visible
 * item comes near the end of the loaded products. After the last page is loaded, it hides the
 * keyboard instead. On every scroll it also hands the scroll-to-top button, list and app bar to
 * AppUtils.updateScrollToTopButton.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui2.AppUtils;

public final class PaginationScrollListener extends RecyclerView.OnScrollListener {

    private final ProductListFragment fragment;

    public PaginationScrollListener(ProductListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (!fragment.lastPageLoaded) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) fragment.recyclerView.getLayoutManager();

            int currentPosition = linearLayoutManager.findLastVisibleItemPosition();

            int lastPosition = fragment.products.size();

            // With 20 products and item 15 the last one visible, 20 - 15 = 5 meets the limit, and
            // loading starts with offset 20.
            if ((lastPosition - currentPosition) <= 5) { // close to the end of the list: load the next page
                fragment.loadingNextPage = true;
                fragment.loadProducts(fragment.products.size(), false, false);

            }
        } else
            AppUtils.hideKeyboard(fragment.getActivity(), fragment.getView(), false);

        AppUtils.updateScrollToTopButton(fragment.scrollToTopButton, recyclerView, fragment.appBar, 10);
    }
}
