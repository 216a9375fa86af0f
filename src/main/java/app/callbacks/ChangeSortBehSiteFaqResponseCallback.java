/*
 * Callback for saving the FAQ order. A success sets RESULT_OK with a "requestCode" extra of 19 and
 * finishes the screen. A server error runs the base class handling and then clears the loading
 * state, while a plain error message only clears loading; both leave the screen open.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;

import com.evredex.android.activities.ChangeSortBehSiteFaqActivity;

import api.model.FaqListResponse;
import app.ui2.AppUtils;
import app.webservice.ApiResponse;
import app.webservice.BaseCallback;
import retrofit2.Call;
import retrofit2.Response;

public final class ChangeSortBehSiteFaqResponseCallback extends BaseCallback<ApiResponse<FaqListResponse>> {
    public final ChangeSortBehSiteFaqActivity activity;

    public ChangeSortBehSiteFaqResponseCallback(ChangeSortBehSiteFaqActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void showServerError(Call<ApiResponse<FaqListResponse>> call, Response<ApiResponse<FaqListResponse>> response) {
        // The base handling runs before the loading state is cleared.
        super.showServerError(call, response);
        AppUtils.setLoading(activity.getRootView(), false);
    }

    @Override
    public void onErrorMessage(String message) {
        AppUtils.setLoading(activity.getRootView(), false);
    }

    @Override
    public void onSuccessResult(Response<ApiResponse<FaqListResponse>> response) {
        Intent intent = new Intent();
        intent.putExtra("requestCode", 19);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.activity.finish();
    }
}
