/*
 * Receives the result of the product delete call. Success asks the main activity to refresh its
 * products and finishes the product screen. Errors and failures only clear the loading overlay, so
 * the product stays on screen. The response body is not read.
 */
package app.callbacks;

import com.evredex.android.activities.BaseShowProductActivity;
import com.evredex.android.utils.MyApplication;

import app.listeners.ProductCallback;
import app.ui2.AppUtils;

// Result callback for deleting a product.
public final class ProductShowActionListener implements ProductCallback {
    public final BaseShowProductActivity activity;

    public ProductShowActionListener(BaseShowProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String message) {
        AppUtils.setLoading(activity.getRootView(), false);
    }

    @Override
    public void onSuccess(Object body) {
        MyApplication.mainActivity.refreshProducts();
        activity.activity.finish();
    }

    @Override
    public void onFailure(String message) {
        AppUtils.setLoading(activity.getRootView(), false);
    }
}
