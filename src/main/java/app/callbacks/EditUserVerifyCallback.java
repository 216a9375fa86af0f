/*
 * Handles the availability check for a new phone number on the edit-user screen. If the result
 * reports the number as unavailable, it shows the already-registered toast, clears loading and
 * returns, leaving the user on the form. Otherwise it starts the verify screen with the trimmed
 * name, the formatted trimmed phone and a type of 1, then clears loading. The edit screen itself
 * is not finished here. Error messages and server errors only clear the loading overlay.
 */
package app.callbacks;

import android.content.Intent;

import com.evredex.android.R;
import com.evredex.android.activities.EditUserActivity;
import com.evredex.android.activities.VerifyUpdateActivity;
import com.evredex.android.utils.MyApplication;

import app.ui2.AppUtils;
import app.webservice.AccountInfo;
import app.webservice.ApiResponse;
import app.webservice.BaseCallback;
import retrofit2.Call;
import retrofit2.Response;

// Called when the edit-user flow checks whether the new phone number can be used.
// It decides whether to jump into verification or show the unavailable message.
public final class EditUserVerifyCallback extends BaseCallback<ApiResponse<AccountInfo>> {
    public final EditUserActivity activity;

    public EditUserVerifyCallback(EditUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorMessage(String errorMessage) {
        AppUtils.setLoading(activity.findViewById(android.R.id.content).getRootView(), false);
    }

    @Override
    public void onSuccessResult(Response<ApiResponse<AccountInfo>> response) {
        // When the phone number is already registered, stay here and tell the user.
        AccountInfo info = response.body().getResult();
        // Loading must be cleared inside this branch because the return skips the clear at the end
        // of the method.
        if (!info.isAvailable()) {
            AppUtils.showToast(MyApplication.appContext.getString(R.string.thisPhoneRegisteredEarly), activity.activity);
            AppUtils.setLoading(activity.findViewById(android.R.id.content).getRootView(), false);
            return;
        }

        Intent intent = new Intent(activity.activity, VerifyUpdateActivity.class);
        intent.putExtra("fullName", activity.nameEdit.getText().toString().trim());
        // The phone is trimmed before formatting, so surrounding spaces never reach
        // AppUtils.formatPhone; the name is only trimmed.
        intent.putExtra("phoneNumber", AppUtils.formatPhone(activity.phoneNumberEdit.getText().toString().trim()));
        intent.putExtra("type", 1);
        activity.startActivity(intent);
        AppUtils.setLoading(activity.findViewById(android.R.id.content).getRootView(), false);
    }

    @Override
    public void showServerError(Call<ApiResponse<AccountInfo>> call, Response<ApiResponse<AccountInfo>> response) {
        super.showServerError(call, response);
        AppUtils.setLoading(activity.findViewById(android.R.id.content).getRootView(), false);
    }
}
