/*
 * Reports upload progress for one product image to its list row. Once the activity has been
 * destroyed, it cancels the activity's upload call instead.
 */
package app.callbacks;

import com.evredex.android.activities.UploadProductImagesActivity;

import app.ui2.AppUtils;
import app.ui2.FileRequestBody;
import app.ui2.UploadViewUpdater;
import app.model2.Attachment;

public final class ImageUploadProgressCallback implements FileRequestBody.ProgressListener {

    public final Attachment upload;

    public final UploadProductImagesActivity activity;

    public ImageUploadProgressCallback(final UploadProductImagesActivity activity,
                                       final Attachment upload) {
        this.activity = activity;
        this.upload = upload;
    }

    @Override
    public void onProgress(int progress) {
        if (activity.destroyed) {
            AppUtils.cancelCall(activity.uploadCall);
            return;
        }

        // Each report resets the flags to an in-progress state, hidden and not pending, and keeps
        // the progress value in sizeBytes before the row is redrawn.
        upload.visible = false;
        upload.selected = false;
        upload.deleted = false;
        upload.cached = false;
        upload.hidden = true;
        upload.pending = false;
        upload.sizeBytes = progress;
        UploadViewUpdater.showProgress(activity.imageAdapter.findHolder(upload), upload);
    }
}
