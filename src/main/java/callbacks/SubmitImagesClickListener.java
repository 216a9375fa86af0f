package callbacks;

import com.evredex.android.activities.UploadProductImagesActivity;

import app.model2.Attachment;
import app.ui2.AppUtils;

/**
 * The submit button queues every local or failed image and starts the upload loop, which submits
 * the list once every image is uploaded.
 */
public final class SubmitImagesClickListener implements AppUtils.ActionCallback {
    public final UploadProductImagesActivity activity;

    public SubmitImagesClickListener(UploadProductImagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        for (Attachment image : activity.imageAdapter.items) {
            if (image.cached || image.deleted) {
                activity.queueImageUpload(image);
            }
        }
        activity.startUploadProgress();
    }
}
