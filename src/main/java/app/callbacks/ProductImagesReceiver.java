/*
 * Takes the image list returned by the product-images screen into the add-or-edit product screen:
 * onRequest21 replaces the activity's product images with the list under the productImages extra,
 * updates the adapter, and marks the images as updated.
 */
package app.callbacks;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.ui2.BaseActivityResultHandler;
import app.ui2.AppUtils;
import com.evredex.android.activities.BaseAddOrEditProductActivity;

import java.util.ArrayList;

public final class ProductImagesReceiver extends BaseActivityResultHandler {
    public final BaseAddOrEditProductActivity activity;

    public ProductImagesReceiver(BaseAddOrEditProductActivity activity, FragmentActivity manager) {
        super(manager, null);
        this.activity = activity;
    }

    @Override
    public final void onRequest21(Intent data) {
        // The extra is read as a raw ArrayList, so its element type is not checked here.
        ArrayList imageUris = (ArrayList) data.
                getSerializableExtra("productImages");

        // The old list is cleared first so the returned list replaces it instead of adding to it.
        activity.productImages.clear();

        AppUtils.addItems(activity.productImages, imageUris, activity.productImagesAdapter);

        activity.productImagesUpdated = true;
    }
}
