/*
 * Leaves the splash screen for login: starts LoginActivity from the splash activity, then finishes
 * the splash's currentActivity.
 */
package app.callbacks;

import android.content.Intent;

import com.evredex.android.activities.LoginActivity;
import com.evredex.android.activities.SplashScreenActivity;

import java.util.Objects;

public final class SplashLoginRunnable implements Runnable {
    public final SplashScreenActivity activity;

    public SplashLoginRunnable(SplashScreenActivity splashScreenActivity) {
        this.activity = splashScreenActivity;
    }

    @Override
    public void run() {
        int defaultCode = SplashScreenActivity.DEFAULT_CODE;
        Objects.requireNonNull(this.activity);
        this.activity.startActivity(new Intent(this.activity, LoginActivity.class));
        // Finishing after startActivity takes the splash out of the back stack, so Back does not
        // return to it.
        this.activity.currentActivity.finish();
    }
}
