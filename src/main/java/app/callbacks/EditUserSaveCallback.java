package app.callbacks;

import android.content.SharedPreferences;

import com.evredex.android.R;
import com.evredex.android.activities.EditUserActivity;
import com.evredex.android.utils.MyApplication;

import app.model2.UserAccount;
import model.UserAccountResponse;
import app.ui2.AppUtils;
import app.webservice.ApiResponse;
import app.webservice.BaseCallback;

// Called after the edit-user request succeeds; stores the updated user locally.
public final class EditUserSaveCallback extends BaseCallback<ApiResponse<UserAccountResponse>> {
    /**
     * Keeps the edit screen whose preferences, spinner and lifecycle this callback uses.
     */
    public final EditUserActivity activity;

    public EditUserSaveCallback(EditUserActivity activity) {
        this.activity = activity;
    }

    /**
     * Errors only stop the spinner, so the user can correct the input and resend.
     */
    @Override
    public void onErrorMessage(String errorMessage) {
        AppUtils.setLoading(activity.findViewById(android.R.id.content).getRootView(), false);
    }

    @Override
    public void onSuccessResult(m9.y_2<ApiResponse<UserAccountResponse>> response) {
        // Persist the updated contact info before closing the screen.
        UserAccount user = response.b.getResult().getUserAccount();
        // The PHONE_NUMBER and FULL_NAME keys must match wherever the stored user is read.
        SharedPreferences.Editor editor = activity.userStore.preferences.edit();
        editor.putString("PHONE_NUMBER", user.getPhone());
        editor.putString("FULL_NAME", user.getFullName());
        // apply() updates the in-memory values at once, so the finish() below does not lose them.
        editor.apply();

        AppUtils.setLoading(activity.findViewById(android.R.id.content).getRootView(), false);
        AppUtils.showToast(MyApplication.appContext.getString(R.string.updateData), activity.activity);
        activity.finish();
    }

    /**
     * The base class shows the server error first; the spinner is stopped after it.
     */
    @Override
    public void showServerError(m9.b_2<ApiResponse<UserAccountResponse>> call, m9.y_2<ApiResponse<UserAccountResponse>> response) {
        super.showServerError(call, response);
        AppUtils.setLoading(activity.findViewById(android.R.id.content).getRootView(), false);
    }
}
