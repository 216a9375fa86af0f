/*
 * Loads the FAQ entries for the sort screen. On success, while the screen is alive and a response
 * exists, it clears the list, marks the screen as changed, fills the list through the adapter and
 * rebuilds the id list from it. The tooltip check and hiding the progress follow. A failure or
 * error closes the screen.
 */
package app.callbacks;

import com.evredex.android.activities.ChangeSortBehSiteFaqActivity;
import com.evredex.android.database.AppDatabase;
import com.evredex.android.utils.MyApplication;

import api.model.FaqListResponse;
import app.checksum.DialogShowingStatusDao;
import app.listeners.ProductCallback;
import app.model2.QuestionAndAnswer;
import app.ui2.AppUtils;

public final class ChangeSortBehSiteFaqCallback implements ProductCallback {
    public final ChangeSortBehSiteFaqActivity activity;

    public ChangeSortBehSiteFaqCallback(ChangeSortBehSiteFaqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object message) {
        FaqListResponse faqListResponse = (FaqListResponse) message;
        if (AppUtils.isActivityAlive(activity.activity) && faqListResponse != null) {
            // faqIds is also cleared and then rebuilt from faqs after the update, so it mirrors
            // that list in order with one id per entry.
            activity.faqs.clear();
            activity.hasChanges = true;
            AppUtils.updateList(activity.faqs, faqListResponse.getFaqs(), activity.adapter);
            activity.faqIds.clear();
            for (QuestionAndAnswer faq : activity.faqs)
                activity.faqIds.add(faq.getId());
        }
        // The help dialog check runs only while the screen is alive; hiding the progress runs even
        // when the screen is gone or the response is null.
        if (AppUtils.isActivityAlive(activity.activity)) {
            DialogShowingStatusDao dialogStatusDao = AppDatabase.getInstance(MyApplication.appContext).getDialogsShowingStatusDao();
            if (!dialogStatusDao.isDialogShown("changeFaqSortDialog"))
                activity.showSortTooltip();
        }
        AppUtils.setProgressVisible(activity.getRootView(), false);
    }

    /**
     * Any failure closes the screen instead of showing an empty list.
     */
    @Override
    public void onFailure(String message) {
        activity.activity.finish();
    }

    @Override
    public void onError(String message) {
        activity.activity.finish();
    }
}
