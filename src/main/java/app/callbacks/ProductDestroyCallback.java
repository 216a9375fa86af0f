/*
 * Confirm listener for product deletion. On confirm it turns on the root loading overlay, then
 * issues destroyProduct for the activity's product id on the short-timeout API. The result goes to
 * ProductShowActionListener, which either clears the overlay or closes the screen. Cancel and
 * dismiss do nothing.
 */
package app.callbacks;

import com.evredex.android.activities.BaseShowProductActivity;

import app.network.NullableCallExecutor;
import app.ui2.AppUtils;
import app.webservice.ShortTimeoutApiProvider;

// Deletes the shown product once the user confirms.
public final class ProductDestroyCallback implements AppUtils.ActionListener {
    public final BaseShowProductActivity activity;

    public ProductDestroyCallback(BaseShowProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        AppUtils.setLoading(activity.getRootView(), true);
        NullableCallExecutor.execute(
                ShortTimeoutApiProvider.getApi().destroyProduct(activity.getProductId()),
                new ProductShowActionListener(activity)
        );
    }

    @Override public void onCancel() {}

    @Override public void onDismiss() {}
}
