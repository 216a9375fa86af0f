/*
 * Switches the product form between several models and a single model when a tab title is clicked.
 * It marks an edit as changed when the switch differs from the saved product, then clears the
 * model error and scrolls the form.
 */
package app.callbacks;

import com.evredex.android.activities.BaseAddOrEditProductActivity;

import app.adapters.SelectedItemAdapter;
import app.model2.Product;

public final class ProductTabCallback implements SelectedItemAdapter.OnItemClickListener {

    public final BaseAddOrEditProductActivity activity;

    public ProductTabCallback(final BaseAddOrEditProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(String title) {
        switch (title) {
            // Every branch shows the multiple-model view. The pending-change flag is set only when
            // an existing product without multiple items is switched and no change is pending yet.
            case "بله": {
                activity.modelsListAdapter.refreshLabels();
                final Product product = activity.editingProduct;
                if (product == null) {
                    activity.showMultipleModels();
                } else if (activity.hasPendingChange) {
                    activity.showMultipleModels();
                } else if (!product.hasMultipleItem()) {
                    activity.hasPendingChange = true;
                    activity.showMultipleModels();
                } else {
                    activity.showMultipleModels();
                }
                break;
            }
            // Mirrors the first case: the flag is set only when an existing product with multiple
            // items is switched to a single model.
            case "خیر": {
                final Product product = activity.editingProduct;
                if (product == null) {
                    activity.showSingleModel();
                } else if (activity.hasPendingChange) {
                    activity.showSingleModel();
                } else if (product.hasMultipleItem()) {
                    activity.hasPendingChange = true;
                    activity.showSingleModel();
                } else {
                    activity.showSingleModel();
                }
                break;
            }
        }

        activity.resetModelError();
        // Titles matching neither case still reach this reset and the posted scroll to the
        // description block's height.
        final int h = activity.productDescDataParent.getHeight();
        activity.scrollView.post(new ScrollToYRunnable(this.activity, h));
    }
}
