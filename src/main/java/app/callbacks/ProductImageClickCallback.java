/*
 * Handles taps on images in the upload list, and acts only while no upload is running.
 */
package app.callbacks;

import com.evredex.android.activities.UploadProductImagesActivity;
import com.bumptech.glide.g_2;

import app.adapters.ImageListAdapter;
import app.model2.Attachment;
import app.ui2.DialogHelper;

public final class ProductImageClickCallback implements ImageListAdapter.UploadImageListener {
  public final UploadProductImagesActivity activity;

  public final void onImageClick(Attachment attachment, int index) {
    var activity = this.activity;
    if (!activity.isUploading) {
      // A compressed attachment is removed at once by index. Any other attachment first shows a
      // delete confirmation, which gets an ImageUploadTask holding the activity and the tapped
      // index.
      if (attachment.compressed) {
        UploadProductImagesActivity.removeImage(activity, index);
        return;
      }
      DialogHelper.showPartnerDialog(activity.activityRef, g_2.createDeleteConfirmDialog(), new ImageUploadTask(activity, index));
    }
  }

  public ProductImageClickCallback(UploadProductImagesActivity act) {
    this.activity = act;
  }
}
