package app.callbacks;

import com.evredex.android.activities.BaseAddProductForInvoiceActivity;
import app.adapters.ProductListAdapter;
import app.model2.Product;

/**
 * CALLBACK: Forwards list interactions from {@link ProductListAdapter} to {@link BaseAddProductForInvoiceActivity}.
 *
 * ResponsibilityMethod Summary:
 * - onItemSelected: hands off the chosen product back to the Activity.
 * - onRefresh: notifies the Activity that the list was updated.
 *
 */
public final class BaseAddProductListener implements ProductListAdapter.ProductClickListener {
    public final BaseAddProductForInvoiceActivity activity;

    public BaseAddProductListener(BaseAddProductForInvoiceActivity activity) {
        this.activity = activity;
    }

    /**
     * onRefresh maps to onListUpdated and onItemSelected maps to onRecentSelected. This listener
     * adds no logic of its own.
     */
    @Override
    public void onRefresh() {
        activity.onListUpdated();
    }

    @Override
    public void onItemSelected(Product product) {
        activity.onRecentSelected(product);
    }
}
