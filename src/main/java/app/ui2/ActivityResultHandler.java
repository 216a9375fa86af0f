/*
 * Receives an activity result and acts only when its code signals success. In that case it hands
 * the returned Intent to the image picker helper, reached through the launcher's listener; other
 * codes are dropped.
 */
package app.ui2;

import android.content.Intent;

public final class ActivityResultHandler implements androidx.activity.result.ActivityResultCallback {
    public final ImagePickerLauncher owner;

    @Override
    public final void onActivityResult(Object obj) {
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
        // -1 is the OK result code
        if (result.getResultCode() == -1) {
            Intent data = result.getData();
            // The cast requires the launcher's listener to be a ProductSelectionCallback.
            ImagePickerHelper attachmentHost = ((ProductSelectionCallback) owner.listener).host;
            attachmentHost.onPickResult(data);
        }
    }

    public ActivityResultHandler(ImagePickerLauncher owner) {
        this.owner = owner;
    }
}
