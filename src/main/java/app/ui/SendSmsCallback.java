/*
 * Finishes the send-code request from InsertPhoneNumberFragment. Errors only release the
 * fragment's submitting flag and progress view. Success confirms with a toast, then replaces the
 * screen with VerifyCodeFragment, passing the normalized number under phoneNumber.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.evredex.android.R;
import app.ui2.AppUtils;
import app.webservice.AccountInfo;
import app.webservice.ApiResponse;
import app.webservice.BaseCallback;
import com.evredex.android.utils.MyApplication;

import retrofit2.Call;
import retrofit2.Response;

public final class SendSmsCallback extends BaseCallback<ApiResponse<AccountInfo>> {
    public final InsertPhoneNumberFragment fragment;
    public final String phoneNumber;
    /**
     * Holds the fragment manager used to swap in the code screen.
     */
    public final FragmentManager activity;

    public SendSmsCallback(InsertPhoneNumberFragment fragment, String phoneNumber, FragmentManager activity) {
        this.fragment = fragment;
        this.phoneNumber = phoneNumber;
        this.activity = activity;
    }

    @Override
    public void showServerError(Call<ApiResponse<AccountInfo>> call, Response<ApiResponse<AccountInfo>> response) {
        super.showServerError(call, response);
        InsertPhoneNumberFragment.hideLoading(fragment);
    }

    @Override
    public void onErrorMessage(String message) {
        InsertPhoneNumberFragment.hideLoading(fragment);
    }

    @Override
    public void onSuccessResult(Response<ApiResponse<AccountInfo>> response) {
        AppUtils.showToast(MyApplication.appContext.getString(R.string.verifyCodeSent), fragment.activity);
        // Loading is cleared before the screen is replaced, so the flag and progress view on this
        // fragment are reset.
        InsertPhoneNumberFragment.hideLoading(fragment);

        Bundle args = new Bundle();
        // The key must match the one VerifyCodeFragment reads in onViewCreated.
        args.putString("phoneNumber", phoneNumber);

        VerifyCodeFragment f = new VerifyCodeFragment();
        AppUtils.replaceFragment(args, f, activity, "insertPhoneNumberFragment", true);
        AppUtils.hideKeyboard(fragment.activity);
    }
}
