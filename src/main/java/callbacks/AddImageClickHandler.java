/*
 * Forwards the add-image action to the activity given at construction, which then shows its upload
 * sheet. The class keeps no other state.
 */
package callbacks;

import com.evredex.android.activities.UploadProductImagesActivity;

import app.ui2.AppUtils;

/**
 * The add-image button opens the upload sheet.
 */
public final class AddImageClickHandler implements AppUtils.ActionCallback {
    public final UploadProductImagesActivity activity;

    public AddImageClickHandler(UploadProductImagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        activity.showUploadDialog();
    }
}
