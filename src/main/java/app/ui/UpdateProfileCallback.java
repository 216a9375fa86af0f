/*
 * Finishes the profile update that VerifyCodeFragment sends in its type 1 flow. Each handled
 * outcome clears the fragment's submitting flag and progress view. Success also saves the returned
 * token and opens the main screen.
 */
package app.ui;

import api.model.UserResponse;
import app.ui2.AppUtils;
import app.webservice.ApiResponse;
import app.webservice.BaseCallback;

import retrofit2.Call;
import retrofit2.Response;

public final class UpdateProfileCallback extends BaseCallback<ApiResponse<UserResponse>> {
    public final VerifyCodeFragment fragment;

    public UpdateProfileCallback(VerifyCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void showServerError(Call<ApiResponse<UserResponse>> call, Response<ApiResponse<UserResponse>> response) {
        super.showServerError(call, response);
        // Server errors reset the guard so the user can submit the code again.
        fragment.submitting = false;
        AppUtils.showProgress(fragment.getView(), false);
    }

    @Override
    public void onErrorMessage(String message) {
        fragment.submitting = false;
        AppUtils.showProgress(fragment.getView(), false);
    }

    @Override
    public void onSuccessResult(Response<ApiResponse<UserResponse>> response) {
        UserResponse updateProfileInfo = response.body().getResult();
        AppUtils.hideKeyboard(fragment.activity);
        fragment.submitting = false;
        AppUtils.showProgress(fragment.getView(), false);
        // save the new token and go to the main screen
        fragment.userStore.saveToken(updateProfileInfo.getToken());
        AppUtils.openMainScreen();
    }
}
