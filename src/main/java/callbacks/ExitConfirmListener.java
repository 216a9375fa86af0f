package callbacks;

import android.app.Activity;

import app.ui2.AppUtils;

/**
 * Closes the screen once the user confirms leaving it.
 */
public final class ExitConfirmListener implements AppUtils.ActionListener {
    public final Activity activity;

    public ExitConfirmListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        activity.finish();
    }
}
