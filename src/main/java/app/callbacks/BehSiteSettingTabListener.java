/*
 * Activity-result handler for the site settings screen; results for requests 11 and 15 both
 * trigger the same reload of the site info with a true flag, and no other request is overridden
 * here.
 */
package app.callbacks;

import com.evredex.android.activities.BehSiteAndBehLinkSettingActivity;

import app.ui2.BaseActivityResultHandler;

public final class BehSiteSettingTabListener extends BaseActivityResultHandler {
    public final BehSiteAndBehLinkSettingActivity activity;

    public BehSiteSettingTabListener(BehSiteAndBehLinkSettingActivity activity, androidx.fragment.app.FragmentActivity activityResultCaller) {
        super(activityResultCaller, null);

        this.activity = activity;
    }

    @Override
    public void onRequest11() {
        activity.loadBehSiteInfo(true);
    }

    @Override
    public void onRequest15() {
        activity.loadBehSiteInfo(true);

    }
}
