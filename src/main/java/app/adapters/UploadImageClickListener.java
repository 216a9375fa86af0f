/*
 * Queues one product image for upload through the UploadProductImagesActivity behind the image
 * adapter's listener. It acts only when the attachment is not hidden, not selected and has deleted
 * set. Any other combination leaves the tap without effect.
 */
package app.adapters;

import android.view.View;

import com.evredex.android.activities.UploadProductImagesActivity;

import app.callbacks.ProductImageClickCallback;
import app.model2.Attachment;

public final class UploadImageClickListener implements View.OnClickListener {
    public final ImageListAdapter owner;
    public final Attachment item;
    public final ImageListAdapter.UploadImageViewHolder listener;

    public UploadImageClickListener(ImageListAdapter owner, Attachment item, ImageListAdapter.UploadImageViewHolder listener) {
        this.owner = owner;
        this.item = item;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        ImageListAdapter.UploadImageListener listener1 = owner.listener;
        listener.getAdapterPosition();
        UploadProductImagesActivity uploadActivity = ((ProductImageClickCallback) listener1).activity;
        if (!item.hidden && !item.selected && item.deleted) {
            // Clears the activity's uploadCall before the image is queued and the progress display
            // starts.
            uploadActivity.uploadCall = null;
            uploadActivity.queueImageUpload(item);
            uploadActivity.startUploadProgress();
        }
    }
}
