/*
 * Reloads the product list from page 0 with the loading overlay each time the sort selection
 * changes.
 */
package app.ui;

import app.ui2.SortSelector;

public final class ProductFilterListener implements SortSelector.SelectionListener {
    private final ProductListFragment fragment;

    public ProductFilterListener(ProductListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelectionChanged() {
        fragment.reload(false, true);
    }
}
