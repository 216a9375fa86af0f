package app.callbacks;

import com.evredex.android.activities.UploadProductImagesActivity;

import app.ui2.AppUtils;

// Removes the image at the given index once the user confirms the delete dialog.
public final class ImageUploadTask implements AppUtils.ActionListener {
    public final UploadProductImagesActivity activity;
    public final int index;

    public ImageUploadTask(UploadProductImagesActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onConfirm() {
        UploadProductImagesActivity.removeImage(activity, index);
    }
}
