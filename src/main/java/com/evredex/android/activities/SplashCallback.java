/*
 * Navigation listener that only carries the splash activity, so SplashDelayRunnable can cast back
 * to it.
 */
package com.evredex.android.activities;

public final class SplashCallback implements SplashScreenActivity.NavigationListener {
    public final SplashScreenActivity activity;

    public SplashCallback(SplashScreenActivity activity) {
        this.activity = activity;
    }
}
