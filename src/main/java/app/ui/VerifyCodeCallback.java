package app.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import api.model.VerifyCodeResponse;
import app.model2.UserAccount;
import com.evredex.android.app.ui2.ViewUtils;
import app.webservice.ApiResponse;
import app.webservice.BaseCallback;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Every outcome resets submitting and hides the progress view so the code can be submitted again.
 */
public final class VerifyCodeCallback extends BaseCallback<ApiResponse<VerifyCodeResponse>> {
    public final VerifyCodeFragment fragment;
    public final Bundle args;
    public final FragmentManager activity;

    public VerifyCodeCallback(VerifyCodeFragment fragment, Bundle args, FragmentManager activity) {
        this.fragment = fragment;
        this.args = args;
        this.activity = activity;
    }

    @Override
    public void showServerError(Call<ApiResponse<VerifyCodeResponse>> call, Response<ApiResponse<VerifyCodeResponse>> response) {
        super.showServerError(call, response);
        // Clearing the input also hides the submit button through the fragment's text watcher.
        fragment.codeInput.setText("");
        fragment.submitting = false;
        ViewUtils.showProgress(fragment.getView(), false);
    }

    @Override
    public void onErrorMessage(String message) {
        fragment.submitting = false;
        ViewUtils.showProgress(fragment.getView(), false);
    }

    @Override
    public void onSuccessResult(Response<ApiResponse<VerifyCodeResponse>> response) {
        // Assumes the body and its result are non-null on success.
        VerifyCodeResponse verifyInfo = response.body().getResult();
        UserAccount user = verifyInfo.getUser();

        ViewUtils.hideKeyboard(fragment.activity);
        fragment.submitting = false;
        ViewUtils.showProgress(fragment.getView(), false);

        if (user.getIsRegistered()) {
            // registered user: save it and open the main screen
            fragment.userStore.saveUser(user);
            ViewUtils.openMainScreen();
        } else {
            // new user: open the add name fragment
            ViewUtils.replaceFragment(args, new DelayedLaunchTask(), activity, "AddNameFragment", true);
        }
        // The token is saved in both branches, after navigation has started.
        fragment.userStore.saveToken(verifyInfo.getToken());
    }
}
