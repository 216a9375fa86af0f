package app.ui2;

import android.content.Intent;

/**
 * Handles the picker's activity result and uploads the returned item only when the result is OK.
 */
public final class ActivityResultHandler implements androidx.activity.result.b_2 {
    public final ImagePickerLauncher owner;

    @Override
    public final void a(Object obj) {
        androidx.activity.result.a_2 result = (androidx.activity.result.a_2) obj;
        // -1 is the OK result code
        if (result.d == -1) {
            Intent data = result.e;
            // The launcher's listener must be a ProductSelectionCallback, or this cast throws.
            AttachmentHost attachmentHost = ((ProductSelectionCallback) owner.listener).host;
            attachmentHost.upload(attachmentHost.extractUri(data));
        }
    }

    public ActivityResultHandler(ImagePickerLauncher owner) {
        this.owner = owner;
    }
}
