/*
 * Confirm-dialog callback for the product image upload screen: confirming finishes the activity
 * through activityRef, while cancel and dismiss do nothing and leave the screen open.
 */
package app.callbacks;

import com.evredex.android.activities.UploadProductImagesActivity;

import dialogs.ConfirmDialog;

public final class UploadProductImagesDialogListener implements ConfirmDialog.DialogCallback {
    public final UploadProductImagesActivity activity;

    public UploadProductImagesDialogListener(UploadProductImagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        this.activity.activityRef.finish();
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onDismiss() {
    }
}
