package app.callbacks;

import android.content.Intent;

import com.evredex.android.activities.BaseShowProductActivity;
import app.model2.Product;
import app.ui2.BaseActivityResultHandler;
import app.ui2.AppUtils;

/**
 * CALLBACK: Refreshes the current product details when a result arrives.
 *
 * <p>On each result this handler can:
 * <ul>
 *   <li>Receive an updated {@link Product} instance and immediately push it into
 *       {@link BaseShowProductActivity} for display.</li>
 *   <li>Detect image-only changes and trigger a full product reload.</li>
 * </ul>
 */
public final class ShowProductIntentHandler extends BaseActivityResultHandler {

    public final BaseShowProductActivity activity;

    /**
     * @param activity screen responsible for rendering product details
     * @param host     host handed to {@link BaseActivityResultHandler}
     */
    public ShowProductIntentHandler(BaseShowProductActivity activity, androidx.fragment.app.FragmentActivity host) {
        super(host, null);
        this.activity = activity;
    }

    @Override
    public void onRequest2(Intent data) {
        // A returned product takes priority. The images flag is acted on only when no product came
        // back.
        Product model = data.getParcelableExtra("product");
        // The flag defaults to false, so a result with neither extra changes nothing.
        boolean isProductImagesUpdated = data.getBooleanExtra("isProductImagesUpdated", false);

        if (model != null) {
            activity.showProduct2(model);
        } else if (isProductImagesUpdated) {
            // The root view is made visible before loadProduct() reloads the product.
            AppUtils.setVisible(activity.getRootView(), true);
            activity.loadProduct();
        }
    }
}
