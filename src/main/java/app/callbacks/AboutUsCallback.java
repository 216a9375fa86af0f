/*
 * Holds the AboutUsActivity it was built with as an AboutUsAdapter listener, and overrides no
 * listener methods.
 */
package app.callbacks;

import com.evredex.android.activities.AboutUsActivity;

import app.adapters.AboutUsAdapter;

public final class AboutUsCallback implements AboutUsAdapter.AboutUsListener {

    public final AboutUsActivity activity;

    public AboutUsCallback(final AboutUsActivity activity) {
        this.activity = activity;
    }
}
