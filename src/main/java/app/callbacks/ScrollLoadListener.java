package app.callbacks;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredex.android.activities.BaseAddProductForInvoiceActivity;
import app.ui2.AppUtils;

/**
 * CALLBACK: Requests more products from {@link BaseAddProductForInvoiceActivity} when the recycler nears the end of its list.
 *
 * ResponsibilityMethod Summary:
 * - onScrolled: triggers incremental loads when the last visible position is close to the tail.
 *
 */
public final class ScrollLoadListener extends RecyclerView.OnScrollListener {
    public final BaseAddProductForInvoiceActivity activity;

    public ScrollLoadListener(BaseAddProductForInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // No page is requested while loading is true. ProductSearchPageCallback keeps it true once the
        // server reports the end.
        if (!activity.loading) {
            int lastVisibleItemPosition = ((LinearLayoutManager) activity.recentRecycler.getLayoutManager()).findLastVisibleItemPosition();

            // A load fires within 5 rows of the end. For example, 30 rows with the last visible at
            // 25 gives 5, so a load runs.
            if (activity.recentProducts.size() - lastVisibleItemPosition <= 5) {
                activity.includeInactive = true;
                // When row 0 is the add-product entry, size() - 1 equals the number of products
                // already loaded.
                activity.pageIndex = activity.recentProducts.size() - 1;
                activity.loadProducts(false, false);
            }

        } else {
            // While loading is true, the page loader is hidden instead.
            AppUtils.setPageLoading(activity.activity, activity.getWindow().getDecorView().getRootView(), false);
        }
    }
}
