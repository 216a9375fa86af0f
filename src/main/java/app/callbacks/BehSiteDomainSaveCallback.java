/*
 * Handles the result of saving the site domain. A server error shows the server's message on the
 * screen, and any failure clears progress and leaves the screen open. On success, if the screen is
 * still alive, it returns RESULT_OK with requestCode 11 and closes.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;

import app.ui2.AppUtils;
import app.webservice.ApiResponse;
import app.webservice.BaseCallback;
import com.evredex.android.activities.BehSiteDomainActivity;
import retrofit2.Call;
import retrofit2.Response;

public final class BehSiteDomainSaveCallback extends BaseCallback<ApiResponse> {

    public final BehSiteDomainActivity activity;

    public BehSiteDomainSaveCallback(BehSiteDomainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void showServerError(Call<ApiResponse> call, Response<ApiResponse> response) {
        // The message comes from the error object in the response body; the base showServerError
        // is not called here, so this is the only place it is shown.
        activity.showError(response.body().getError().getMessage());
        AppUtils.setProgress(BehSiteDomainActivity.getRootView(activity), false);
    }

    @Override
    public final void onErrorMessage(String errorMessage) {
        AppUtils.setProgress(BehSiteDomainActivity.getRootView(activity), false);

    }

    @Override
    public final void onSuccessResult(Response<ApiResponse> response) {

        BehSiteDomainActivity activity = this.activity;
        // The result is set and the screen closed only while it is alive; progress is cleared in
        // either case.
        if (AppUtils.isAlive(activity.self)) {
            Intent intent = new Intent();
            intent.putExtra("requestCode", 11);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.self.finish();
        }
        AppUtils.setProgress(BehSiteDomainActivity.getRootView(activity), false);
    }


}
