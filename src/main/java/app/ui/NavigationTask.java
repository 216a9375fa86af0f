/*
 * Handles the reply to the register request sent by DelayedLaunchTask. On success it saves the
 * returned user through the fragment's nameModel, hides progress and finishes registration. Server
 * errors and error messages only hide progress.
 */
package app.ui;

import app.model2.UserAccount;
import app.ui2.AppUtils;
import app.webservice.ApiResponse;
import app.webservice.BaseCallback;
import api.model.UserResponse;
import retrofit2.Call;
import retrofit2.Response;

public final class NavigationTask extends BaseCallback<ApiResponse<UserResponse>> {
    public final DelayedLaunchTask fragment;

    public NavigationTask(DelayedLaunchTask fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void showServerError(Call<ApiResponse<UserResponse>> call, Response<ApiResponse<UserResponse>> response) {
        super.showServerError(call, response);
        AppUtils.showProgress(fragment.getView(), false);
    }

    @Override
    public final void onSuccessResult(Response<ApiResponse<UserResponse>> response) {
        UserResponse result = response.body().getResult();
        UserAccount model = result.getUser();

        // The user is saved before finishRegistration runs, so it is already stored when
        // registration completes.
        fragment.nameModel.saveUser(model);
        AppUtils.showProgress(fragment.getView(), false);
        AppUtils.finishRegistration();
    }

    @Override
    public final void onErrorMessage(String errorMessage) {
        AppUtils.showProgress(fragment.getView(), false);
    }
}
