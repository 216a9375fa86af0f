/*
 * Runnable that does nothing if the splash activity is already destroyed. Otherwise it runs the
 * logged-in path when the connection check has finished, marks navigation as done, and posts
 * SplashShowRunnable 700 ms later.
 */
package com.evredex.android.activities;

import android.os.Handler;

import app.callbacks.SplashShowRunnable;

public final class SplashDelayRunnable implements Runnable {
    public final SplashScreenActivity.NavigationListener callback;

    public SplashDelayRunnable(SplashScreenActivity.NavigationListener navigationListener) {
        this.callback = navigationListener;
    }

    @Override
    public final void run() {
        // The listener must be a SplashCallback; this cast is how the runnable reaches the
        // activity.
        SplashCallback splashCallback = (SplashCallback) callback;
        SplashScreenActivity activity = splashCallback.activity;

        if (activity.isDestroyed()) {
            return;
        }

        if (activity.connectionChecked) {
            activity.onUserLoginSuccess();
        }

        activity.navigationDone = true;

        Runnable showRunnable = new SplashShowRunnable(activity);
        Handler handler = new Handler();
        handler.postDelayed(showRunnable, 700L);
    }
}
