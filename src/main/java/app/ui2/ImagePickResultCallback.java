package app.ui2;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import app.model2.Attachment;

public final class ImagePickResultCallback implements ActivityResultCallback {
    public final ImagePickerLauncher owner;

    public ImagePickResultCallback(ImagePickerLauncher imagePickerLauncher) {
        owner = imagePickerLauncher;
    }

    /**
     * The picture is read back from owner.photoUri, the uri given to the camera; obj only tells whether a picture was taken.
     */
    @Override
    public final void onActivityResult(Object obj) {
        if (!Boolean.TRUE.equals(obj)) {
            return;
        }
        Uri uri = owner.photoUri;
        // The cast requires the listener to be a ProductSelectionCallback. A null prepared
        // attachment stops before display.
        ImagePickerHelper presenter = ((ProductSelectionCallback) owner.listener).host;
        Attachment saveCameraResult = presenter.createValidatedAttachment(UriTools.createAttachment(uri), uri);
        if (saveCameraResult != null) {
            presenter.attach(saveCameraResult, uri);
        }
    }
}
