package app.callbacks;

import com.evredex.android.activities.BaseAddOrEditProductActivity;

import adapters.OptionsAdapter;
import app.model2.Product;

/**
 * Switches the product form between variant models and a single product, based on which of the two
 * option titles was tapped.
 */
public final class ProductTabCallback implements OptionsAdapter.OnItemClickListener {

    public final BaseAddOrEditProductActivity activity;

    public ProductTabCallback(final BaseAddOrEditProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(String title) {
        // Any other title changes no mode but still runs the relayout and scroll below.
        switch (title) {
            case "بله": {
                // The model list is refreshed before models are shown.
                activity.modelAdapter.refresh();
                final Product product = activity.product;
                // modelsModeChanged is set only when an existing product leaves its stored mode;
                // this class never clears it.
                if (product == null) {
                    activity.onShowModelsRequested();
                } else if (activity.modelsModeChanged) {
                    activity.onShowModelsRequested();
                } else if (!product.hasVariants()) {
                    activity.modelsModeChanged = true;
                    activity.onShowModelsRequested();
                } else {
                    activity.onShowModelsRequested();
                }
                break;
            }
            case "خیر": {
                final Product product = activity.product;
                if (product == null) {
                    activity.onShowSingleProductRequested();
                } else if (activity.modelsModeChanged) {
                    activity.onShowSingleProductRequested();
                } else if (product.hasVariants()) {
                    activity.modelsModeChanged = true;
                    activity.onShowSingleProductRequested();
                } else {
                    activity.onShowSingleProductRequested();
                }
                break;
            }
        }

        activity.updateLayout();
        // The height is read after updateLayout, and the scroll is posted so that it runs after
        // the current layout work.
        final int h = activity.productDescDataParent.getHeight();
        activity.scrollView.post(new ScrollToYRunnable(this.activity, h));
    }
}
