/*
 * Fills the FAQ settings screen with the FAQs returned by the load call. A success replaces the
 * list only when the host activity is still alive and the body is non-null, then updates the empty
 * state from the new count. Both loading indicators are cleared after any success, even for a dead
 * screen or a null body. Errors and failures finish the screen.
 */
package app.callbacks;

import com.evredex.android.activities.BehSiteFaqSettingActivity;

import app.listeners.ProductCallback;
import api.model.FaqListResponse;
import app.ui2.AppUtils;

// Loads the site FAQs into the FAQ setting screen.
public final class BehSiteFaqLoadCallback implements ProductCallback {
    public final BehSiteFaqSettingActivity activity;

    public BehSiteFaqLoadCallback(BehSiteFaqSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object body) {
        FaqListResponse response = (FaqListResponse) body;
        if (AppUtils.isActivityAlive(activity.activity)) {
            if (response != null) {
                activity.faqs.clear();
                AppUtils.appendItems(activity.faqs, response.getFaqs(), activity.faqAdapter);
                activity.updateEmptyState(activity.faqs.size());
            }
        }

        AppUtils.setLoading(activity.getRootView(), false);
        AppUtils.setLoadingState(activity.getRootView(), false);
    }

    @Override
    public void onError(String message) {
        activity.activity.finish();
    }

    @Override
    public void onFailure(String message) {
        activity.activity.finish();
    }
}
