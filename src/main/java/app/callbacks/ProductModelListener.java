/*
 * When a product model row asks to be removed, refreshes the labels of the stuff screen's model
 * adapter.
 */
package app.callbacks;

import app.adapters.ProductModelFormAdapter;

public final class ProductModelListener implements ProductModelFormAdapter.ModelActionListener {
    public final AddOrEditProductStuffActivity screen;

    public ProductModelListener(AddOrEditProductStuffActivity activity) {
        this.screen = activity;
    }

    @Override
    public void onRemoveRequested() {
        this.screen.modelsListAdapter.refreshLabels();
    }
}
