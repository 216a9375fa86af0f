/*
 * Network callback for the site settings screen: a success reloads the site info with a true flag,
 * while failures and errors are ignored and change nothing on the screen.
 */
package app.callbacks;

import com.evredex.android.activities.BehSiteAndBehLinkSettingActivity;

import app.listeners.ProductCallback;

public final class BehSiteSettingResponseListener implements ProductCallback {
    public final BehSiteAndBehLinkSettingActivity activity;

    public BehSiteSettingResponseListener(BehSiteAndBehLinkSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object message) {
        activity.loadBehSiteInfo(true);
    }

    @Override
    public void onFailure(String message) {
    }

    @Override
    public void onError(String message) {
    }
}
