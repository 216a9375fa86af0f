/*
 * Handles the camera result. When the picture was taken, it builds an attachment from the
 * launcher's stored photo Uri, validates it through the helper, and attaches it if validation
 * returns one.
 */
package app.ui2;

import android.net.Uri;

import app.model2.Attachment;

public final class PermissionResultHandler implements androidx.activity.result.ActivityResultCallback {
    public final ImagePickerLauncher owner;

    @Override
    public final void onActivityResult(Object result) {
        Boolean pictureTaken = (Boolean) result;
        // A false or a null result both return here, since Boolean.TRUE.equals is false for null.
        if (!Boolean.TRUE.equals(pictureTaken)) {
            return;
        }
        ImagePickerLauncher imagePickerLauncher = owner;
        ImagePickerLauncher.ImagePickListener imagePickListener = imagePickerLauncher.listener;
        Uri photoUri = imagePickerLauncher.photoUri;
        ImagePickerHelper attachmentHost = ((ProductSelectionCallback) imagePickListener).host;
        Attachment attachment = attachmentHost.createValidatedAttachment(UriTools.createAttachment(photoUri), photoUri);
        if (attachment != null) {
            attachmentHost.attach(attachment, photoUri);
        }
    }

    public PermissionResultHandler(ImagePickerLauncher owner) {
        this.owner = owner;
    }
}
