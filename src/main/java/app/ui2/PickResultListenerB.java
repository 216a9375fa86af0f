/*
 * On RESULT_OK, passes the result's data Intent to ImagePickerLauncher.handleResult for the stored
 * launcher; cancelled or failed results end here silently.
 */
package app.ui2;

import android.app.Activity;
import android.content.Intent;

public final class PickResultListenerB implements androidx.activity.result.ActivityResultCallback {
    public final ImagePickerLauncher owner;

    public PickResultListenerB(ImagePickerLauncher owner) {
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(Object obj) {

        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;

        if (result.getResultCode() == Activity.RESULT_OK) {
            // The Intent may be null even when the result code is RESULT_OK.
            Intent data = result.getData();
            ImagePickerLauncher.handleResult(this.owner, data);
        }

    }


}
