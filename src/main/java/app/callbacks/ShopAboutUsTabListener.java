package app.callbacks;

import com.evredex.android.activities.ShopAboutUsActivity;

import app.ui2.ActivityResultHandler2;

public final class ShopAboutUsTabListener extends ActivityResultHandler2 {
    public final ShopAboutUsActivity activity;

    public ShopAboutUsTabListener(ShopAboutUsActivity activity, androidx.fragment.app.FragmentActivity activityResultCaller) {
        super(activityResultCaller, null);
        this.activity = activity;
    }

    /**
     * Result for request 16 closes the about us screen.
     */
    @Override
    public void onRequest16() {
        activity.currentActivity.finish();
    }
}
