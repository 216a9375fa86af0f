package app.callbacks;

import android.view.View;

import com.evredex.android.activities.SplashScreenActivity;

/**
 * CALLBACK: Reveals the loading indicator inside {@link SplashScreenActivity}.
 *
 * ResponsibilityMethod Summary:
 * - run: makes the loading indicator visible when the Runnable executes.
 *
 */
public final class SplashShowRunnable implements Runnable {

    public final SplashScreenActivity activity;


    public SplashShowRunnable(SplashScreenActivity activity) {
        this.activity = activity;
    }

    /**
     * This only shows the indicator. Nothing in this runnable hides it again.
     */
    @Override
    public void run() {activity.loadingIndicator.setVisibility(View.VISIBLE);}

}
