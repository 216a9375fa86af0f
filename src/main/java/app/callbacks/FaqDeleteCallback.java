/*
 * Deletes the FAQ shown on the FAQ screen once the user confirms. The FAQ's id goes to the
 * short-timeout API, a loading overlay covers the root view, and the reply goes to an
 * AddBehSiteFaqCallback for the same activity.
 */
package app.callbacks;

import com.evredex.android.activities.AddBehSiteFaqActivity;

import app.webservice.ShortTimeoutApiProvider;
import app.webservice.ApiResponse;
import app.ui2.AppUtils;
import retrofit2.Call;

public final class FaqDeleteCallback implements AppUtils.ActionListener {

    public final AddBehSiteFaqActivity activity;

    public FaqDeleteCallback(final AddBehSiteFaqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        final int faqId = activity.getFaq().getId();
        final Call<ApiResponse<Object>> call = ShortTimeoutApiProvider.getApi().destroyFaq(faqId);
        AppUtils.showLoading(AppUtils.getRootView(activity.thisActivity), true);
        call.enqueue(new AddBehSiteFaqCallback(activity));
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }
}
