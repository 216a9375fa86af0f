/*
 * Result handler for the FAQ settings screen; the base is built with the fragment activity and a
 * null second argument. onRequest12 and onRequest19 both run the same static FAQ reload for the
 * held activity, so either reported result refreshes the list.
 */
package app.callbacks;

import com.evredex.android.activities.BehSiteFaqSettingActivity;

import app.ui2.BaseActivityResultHandler;

// Reloads the FAQ list when the handler reports a change.
public final class BehSiteFaqSettingRefreshListener extends BaseActivityResultHandler {
    public final BehSiteFaqSettingActivity activity;

    public BehSiteFaqSettingRefreshListener(BehSiteFaqSettingActivity activity, androidx.fragment.app.FragmentActivity fragmentActivity) {
        super(fragmentActivity, null);
        this.activity = activity;
    }

    @Override
    public void onRequest12() {
        BehSiteFaqSettingActivity.loadFaqs(activity);
    }

    @Override
    public void onRequest19() {
        BehSiteFaqSettingActivity.loadFaqs(activity);
    }
}
