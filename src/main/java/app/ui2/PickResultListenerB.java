package app.ui2;

import android.app.Activity;
import android.content.Intent;

/**
 * Passes the returned Intent to handleResult only on RESULT_OK. Cancelled picks are dropped.
 */
public final class PickResultListenerB implements androidx.activity.result.b_2 {
    public final ImagePickerLauncher owner;

    public PickResultListenerB(ImagePickerLauncher owner) {
        this.owner = owner;
    }

    @Override
    public final void a(Object obj) {

        androidx.activity.result.a_2 result = (androidx.activity.result.a_2) obj;

        if (result.d == Activity.RESULT_OK) {
            Intent data = result.e;
            ImagePickerLauncher.handleResult(this.owner, data);
        }

    }


}
