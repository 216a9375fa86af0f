/*
 * Loads the terms text into its screen: success sets the message on contentText and clears the
 * loading view, while a server error or an error message clears loading and closes the screen,
 * since there is nothing to show.
 */
package app.callbacks;

import api.model.MessageResponse;
import app.ui2.AppUtils;
import app.webservice.ApiResponse;
import app.webservice.BaseCallback;
import com.evredex.android.activities.TermsAndUseActivity;
import retrofit2.Call;
import retrofit2.Response;

public final class TermsAndUseCallback extends BaseCallback<ApiResponse<MessageResponse>> {
    public final TermsAndUseActivity activity;

    public TermsAndUseCallback(TermsAndUseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void showServerError(Call<ApiResponse<MessageResponse>> call, Response<ApiResponse<MessageResponse>> response) {
        // Base error handling runs first, then loading is cleared and the screen is closed.
        super.showServerError(call, response);
        TermsAndUseActivity activity = this.activity;
        AppUtils.setLoading(AppUtils.getRootView(activity), false);
        activity.finish();
    }

    @Override
    public final void onErrorMessage(String error) {
        TermsAndUseActivity activity = this.activity;
        AppUtils.setLoading(AppUtils.getRootView(activity), false);
        activity.finish();
    }

    @Override
    public final void onSuccessResult(Response<ApiResponse<MessageResponse>> response) {
        MessageResponse result = response.body().getResult();

        TermsAndUseActivity activity = this.activity;
        String message = result.getMessage();
        // The text is shown before the loading view is cleared, so the content is in place when it
        // appears.
        AppUtils.setText(activity.contentText, message);
        AppUtils.setLoading(AppUtils.getRootView(activity), false);
    }
}
