/*
 * Opens the image viewer at the tapped position of an ImageListAdapter. A tap does nothing while
 * the adapter is in selection mode or while the hosting UploadProductImagesActivity reports an
 * upload in progress. Otherwise it builds an image-list intent over the activity's images starting
 * at position, tags it with type 0 and starts it.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

import com.evredex.android.activities.ShowImagesActivity;
import com.evredex.android.activities.UploadProductImagesActivity;

import app.callbacks.ProductImageClickCallback;
import app.model2.Attachment;
import app.ui2.IntentFactory;

public final class OpenImageClickListener implements View.OnClickListener {
    public final ImageListAdapter owner;
    public final int position;

    public OpenImageClickListener(ImageListAdapter owner, Attachment attachment, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (!owner.selectionMode) {
            ImageListAdapter.UploadImageListener listener = owner.listener;
            // The adapter's listener must be a ProductImageClickCallback, or this cast throws
            // ClassCastException.
            UploadProductImagesActivity activity = ((ProductImageClickCallback) listener).activity;
            if (!activity.isUploading) {
                Intent intent = IntentFactory.createImageListIntent(activity.activityRef, ShowImagesActivity.class, activity.images, position, false);
                intent.putExtra("type", 0);
                activity.startActivity(intent);
            }
        }
    }
}
