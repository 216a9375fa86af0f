/*
 * Animates a view to twice its size over 300 ms, unless the activity is null or already destroyed
 * when the runnable executes. ViewPropertyAnimator starts on its own without an explicit start
 * call.
 */
package app.ui2;

import android.app.Activity;
import android.view.View;

public final class ScaleUpRunnable implements Runnable {
    public final Activity activity;
    public final View target;

    public ScaleUpRunnable(Activity activity, View target) {
        this.activity = activity;
        this.target = target;
    }

    @Override
    public final void run() {
        if (this.activity != null && !this.activity.isDestroyed()) {
            android.view.ViewPropertyAnimator animate = target.animate();
            android.view.ViewPropertyAnimator duration = animate.setDuration(300);
            android.view.ViewPropertyAnimator scaleX = duration.scaleX(2.0f);
            android.view.ViewPropertyAnimator scaleY = scaleX.scaleY(2.0f);
        }
    }
}
