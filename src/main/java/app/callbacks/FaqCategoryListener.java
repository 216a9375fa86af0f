/*
 * Retry hook for the FAQ and category screen: when the user retries after a failure, it calls the
 * activity's reload.
 */
package app.callbacks;

import app.ui2.AppUtils;
import com.evredex.android.activities.BaseBehSiteFaqAndCategoryActivity;

public final class FaqCategoryListener implements AppUtils.RetryListener {
    public final BaseBehSiteFaqAndCategoryActivity activity;

    public FaqCategoryListener(BaseBehSiteFaqAndCategoryActivity baseBehSiteFaqAndCategoryActivity) {
        this.activity = baseBehSiteFaqAndCategoryActivity;
    }

    @Override
    public void onRetry() {
        this.activity.reload();
    }
}
