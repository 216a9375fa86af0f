/*
 * Activity-result handler for the about-us screen; a request-16 result finishes the current
 * activity, and no other request is overridden here.
 */
package app.callbacks;

import com.evredex.android.activities.ShopAboutUsActivity;

import app.ui2.BaseActivityResultHandler;

public final class ShopAboutUsTabListener extends BaseActivityResultHandler {
    public final ShopAboutUsActivity activity;

    public ShopAboutUsTabListener(ShopAboutUsActivity activity, androidx.fragment.app.FragmentActivity activityResultCaller) {
        super(activityResultCaller, null);
        this.activity = activity;
    }

    @Override
    public void onRequest16() {
        activity.currentActivity.finish();
    }
}
