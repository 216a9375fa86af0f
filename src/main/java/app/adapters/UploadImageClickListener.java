package app.adapters;

import android.view.View;

import com.evredex.android.activities.UploadProductImagesActivity;

import app.callbacks.ProductImageClickCallback;
import app.model2.Attachment;

/**
 * Retries the upload of an attachment whose earlier upload failed.
 */
public final class UploadImageClickListener implements View.OnClickListener {
    public final ProductImageDialog owner;
    public final Attachment item;
    public final ProductImageDialog.UploadImageViewHolder listener;

    public UploadImageClickListener(ProductImageDialog owner, Attachment item, ProductImageDialog.UploadImageViewHolder listener) {
        this.owner = owner;
        this.item = item;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        ProductImageDialog.UploadImageListener listener1 = owner.listener;
        listener.getAdapterPosition();
        UploadProductImagesActivity uploadActivity = ((ProductImageClickCallback) listener1).activity;
        // Acts only on items that failed and are neither uploading nor uploaded. All other taps
        // are ignored.
        if (!item.uploading && !item.uploaded && item.uploadFailed) {
            // The order matters here: clear the current upload slot, start this upload, then
            // refresh the upload state.
            uploadActivity.currentUpload.set(null);
            uploadActivity.uploadAttachment(item);
            uploadActivity.updateUploadState();
        }
    }
}
