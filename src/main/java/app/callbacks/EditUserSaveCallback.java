/*
 * Handles the response of the edit-user save request. On success it copies the returned user's
 * phone and full name into the user preferences, clears the loading overlay, shows the update
 * toast and finishes the screen. Error messages and server errors only clear the overlay on the
 * content root, so the form stays editable.
 */
package app.callbacks;

import android.content.SharedPreferences;

import com.evredex.android.R;
import com.evredex.android.activities.EditUserActivity;
import com.evredex.android.utils.MyApplication;

import app.model2.UserAccount;
import api.model.UserResponse;
import app.ui2.AppUtils;
import app.webservice.ApiResponse;
import app.webservice.BaseCallback;
import retrofit2.Call;
import retrofit2.Response;

// Called after the edit-user request succeeds; stores the updated user locally.
public final class EditUserSaveCallback extends BaseCallback<ApiResponse<UserResponse>> {
    public final EditUserActivity activity;

    public EditUserSaveCallback(EditUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorMessage(String errorMessage) {
        AppUtils.setLoading(activity.findViewById(android.R.id.content).getRootView(), false);
    }

    @Override
    public void onSuccessResult(Response<ApiResponse<UserResponse>> response) {
        // Persist the updated contact info before closing the screen.
        UserAccount user = response.body().getResult().getUser();
        // The key strings are what any reader of these preferences looks up, so renaming one here
        // leaves readers with the old value.
        SharedPreferences.Editor editor = activity.userStore.userPrefs.edit();
        editor.putString("PHONE_NUMBER", user.getPhone());
        editor.putString("FULL_NAME", user.getFullName());
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // finishing the screen does not wait on storage.
        editor.apply();

        AppUtils.setLoading(activity.findViewById(android.R.id.content).getRootView(), false);
        AppUtils.showToast(MyApplication.appContext.getString(R.string.updateData), activity.activity);
        activity.finish();
    }

    @Override
    public void showServerError(Call<ApiResponse<UserResponse>> call, Response<ApiResponse<UserResponse>> response) {
        super.showServerError(call, response);
        AppUtils.setLoading(activity.findViewById(android.R.id.content).getRootView(), false);
    }
}
