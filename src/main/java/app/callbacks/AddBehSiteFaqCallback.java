/*
 * Handles the reply to a request sent from the FAQ-adding screen: any failure only clears the
 * progress indicator and leaves the screen open, while success returns an OK result carrying
 * requestCode 12 and closes the screen.
 */
package app.callbacks;

import android.content.Intent;

import app.ui2.AppUtils;
import app.webservice.ApiResponse;
import app.webservice.BaseCallback;
import com.evredex.android.activities.AddBehSiteFaqActivity;
import retrofit2.Call;
import retrofit2.Response;

public final class AddBehSiteFaqCallback extends BaseCallback<ApiResponse<Object>> {
    public final AddBehSiteFaqActivity activity;

    public AddBehSiteFaqCallback(AddBehSiteFaqActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void showServerError(Call<ApiResponse<Object>> call, Response<ApiResponse<Object>> response) {
        // The base error handling runs first, then progress is cleared so the screen is usable
        // again.
        super.showServerError(call, response);
        AppUtils.setProgress(AppUtils.getRootView(activity.thisActivity), false);
    }

    @Override
    public final void onErrorMessage(String errorMessage) {
        AppUtils.setProgress(AppUtils.getRootView(activity.thisActivity), false);
    }

    @Override
    public final void onSuccessResult(Response<ApiResponse<Object>> response) {
        AddBehSiteFaqActivity activity = this.activity;
        Intent intent = new Intent();
        intent.putExtra("requestCode", 12);
        // -1 is Activity.RESULT_OK; the result has to be set before finish, or the caller receives
        // none.
        activity.setResult(-1, intent);
        activity.thisActivity.finish();
    }
}
