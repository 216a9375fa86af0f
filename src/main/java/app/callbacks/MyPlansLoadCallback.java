/*
 * Handles the reply to a plan choice on the plans screen. A successful reply refreshes the app's
 * state. An error message or a server error hides the loading overlay that MyPlansCallback showed,
 * and a server error also goes through the base handling first.
 */
package app.callbacks;

import com.evredex.android.activities.MyPlansActivity;

import app.webservice.ApiResponse;
import app.webservice.BaseCallback;
import app.ui2.AppUtils;
import api.model.UserParcel;
import retrofit2.Call;
import retrofit2.Response;

public final class MyPlansLoadCallback extends BaseCallback<ApiResponse<UserParcel>> {

    public final MyPlansActivity activity;

    public MyPlansLoadCallback(final MyPlansActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(Response<ApiResponse<UserParcel>> response) {
        AppUtils.refreshAppState();
    }

    @Override
    public void onErrorMessage(String errorMessage) {
        AppUtils.showLoading(activity.getRootView(), false);
    }

    @Override
    public void showServerError(Call<ApiResponse<UserParcel>> call,
                                Response<ApiResponse<UserParcel>> response) {
        super.showServerError(call, response);
        AppUtils.showLoading(activity.getRootView(), false);
    }
}
