/*
 * Hides the splash logo shadow after its fade-out, unless the activity has already been destroyed.
 */
package app.callbacks;

import android.app.Activity;

import com.evredex.android.activities.SplashScreenActivity;

public final class SplashHideLogoRunnable implements Runnable {
    public final SplashScreenActivity activity;

    public SplashHideLogoRunnable(SplashScreenActivity splashScreenActivity) {
        this.activity = splashScreenActivity;
    }

    @Override
    public void run() {
        Activity activity = this.activity;
        if (activity != null && !activity.isDestroyed()) {
            // 8 is View.GONE, so the shadow also stops taking up layout space.
            this.activity.logoShadowImage.setVisibility(8);
        }
    }
}
