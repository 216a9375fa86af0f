/*
 * On RESULT_OK, passes the result's data Intent to onPickResult of the ImagePickerHelper reached
 * through the launcher's listener; other results are ignored.
 */
package app.ui2;

import android.app.Activity;
import android.content.Intent;

public final class ResultListener implements androidx.activity.result.ActivityResultCallback {
    public final ImagePickerLauncher owner;

    public ResultListener(ImagePickerLauncher owner) {
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(Object obj) {

        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;

        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();

            // This throws ClassCastException unless the launcher's listener is a
            // ProductSelectionCallback.
            ImagePickerHelper section = ((ProductSelectionCallback) this.owner.listener).host;
            section.onPickResult(data);
        }

    }

}
