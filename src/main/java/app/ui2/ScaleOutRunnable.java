/*
 * Posted task that scales a view down to zero over 300 ms, doing nothing when the activity is null
 * or already destroyed.
 */
package app.ui2;

import android.app.Activity;
import android.view.View;

public final class ScaleOutRunnable implements Runnable {
    public final Activity activity;
    public final View target;

    @Override
    public final void run() {
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        target.animate().setDuration(300).scaleX(0).scaleY(0);
    }

    public ScaleOutRunnable(Activity activity, View targetView) {
        this.activity = activity;
        target = targetView;
    }
}
