/*
 * Runs the splash logo animation if the splash activity still exists. It makes the logo and its
 * shadow visible, fades the logo in and the shadow out over 500 ms each, and then schedules
 * SplashHideLogoRunnable 500 ms later to hide the shadow when its fade ends.
 */
package app.callbacks;

import android.app.Activity;
import android.os.Handler;
import android.view.animation.AlphaAnimation;

import com.evredex.android.activities.SplashScreenActivity;

import java.util.Objects;

public final class SplashAnimationRunnable implements Runnable {
    public final SplashScreenActivity activity;

    public SplashAnimationRunnable(SplashScreenActivity splashScreenActivity) {
        this.activity = splashScreenActivity;
    }

    @Override
    public void run() {
        Activity activity = this.activity;
        // Skips all work if the activity was destroyed before this ran.
        if (activity != null && !activity.isDestroyed()) {
            // 0 is View.VISIBLE; both views have to be visible for their animations to show.
            this.activity.logoImage.setVisibility(0);
            this.activity.logoShadowImage.setVisibility(0);
            SplashScreenActivity splashScreenActivity = this.activity;
            Objects.requireNonNull(splashScreenActivity);
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
            alphaAnimation.setDuration(500);
            splashScreenActivity.logoImage.startAnimation(alphaAnimation);
            SplashScreenActivity splashScreenActivity2 = this.activity;
            Objects.requireNonNull(splashScreenActivity2);
            AlphaAnimation alphaAnimation2 = new AlphaAnimation(1.0f, 0.0f);
            alphaAnimation2.setDuration(500);
            splashScreenActivity2.logoShadowImage.startAnimation(alphaAnimation2);
            Handler handler = new Handler();
            // The 500 ms delay equals the fade duration, so the shadow is hidden just as it
            // reaches full transparency.
            handler.postDelayed(new SplashHideLogoRunnable(splashScreenActivity2), 500L);
        }
    }
}
