/*
 * Holds the add-or-edit product activity as the selected products adapter's listener, and
 * overrides no listener methods of its own.
 */
package app.callbacks;

import com.evredex.android.activities.BaseAddOrEditProductActivity;

import app.adapters.SelectedProductsAdapter;

public final class ProductCallbackTwo implements SelectedProductsAdapter.SelectedProductsListener {

    public final BaseAddOrEditProductActivity activity;

    public ProductCallbackTwo(final BaseAddOrEditProductActivity activity) {
        this.activity = activity;
    }
}
