package app.ui2;

import android.app.Activity;
import android.content.Intent;

public final class ResultListener implements androidx.activity.result.b_2 {
    public final ImagePickerLauncher owner;

    public ResultListener(ImagePickerLauncher owner) {
        this.owner = owner;
    }

    /**
     * Runs only on RESULT_OK. owner.listener must be an AttachmentPickerCallback, or the cast
     * throws ClassCastException.
     */
    @Override
    public final void a(Object obj) {

        androidx.activity.result.a_2 result = (androidx.activity.result.a_2) obj;

        if (result.d == Activity.RESULT_OK) {
            Intent data = result.e;

            AttachmentSection section = ((AttachmentPickerCallback) this.owner.listener).section;
            section.setSelectedFile(section.extractFile(data));
        }

    }

}
