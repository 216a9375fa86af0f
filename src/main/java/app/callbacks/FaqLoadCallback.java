/*
 * Fills the FAQ screen from the load call result. When the screen is alive, a non-null body
 * replaces the list through the adapter helper, while a null body finishes the screen. The loading
 * state on the root view is cleared after every success. Errors and failures finish the screen
 * through activity.activity.
 */
package app.callbacks;

import com.evredex.android.activities.FaqActivity;

import app.listeners.ProductCallback;
import api.model.FaqListResponse;
import app.ui2.AppUtils;

// Loads the FAQ list into the FAQ screen.
public final class FaqLoadCallback implements ProductCallback {
    public final FaqActivity activity;

    public FaqLoadCallback(FaqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object body) {
        FaqListResponse response = (FaqListResponse) body;
        if (AppUtils.isActivityAlive(activity.activity)) {
            if (response != null) {
                activity.faqs.clear();
                AppUtils.appendItems(activity.faqs, response.getFaqs(), activity.faqAdapter);
            } else {
                activity.finish();
            }
        }

        AppUtils.setLoadingState(AppUtils.getRootView(activity.activity), false);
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
