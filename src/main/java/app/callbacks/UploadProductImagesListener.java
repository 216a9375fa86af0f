/*
 * Confirm listener for the product-image upload screen; confirming opens that screen's upload
 * dialog.
 */
package app.callbacks;

import app.ui2.AppUtils;
import com.evredex.android.activities.UploadProductImagesActivity;

public final class UploadProductImagesListener implements AppUtils.ConfirmListener {

    public final UploadProductImagesActivity activity;

    public UploadProductImagesListener(UploadProductImagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        activity.showUploadDialog();
    }
}
