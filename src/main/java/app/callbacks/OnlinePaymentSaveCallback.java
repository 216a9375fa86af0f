/*
 * Handles the response to saving the online payment setting. On success it shows a confirmation
 * toast, hides loading, returns RESULT_OK with the activity's updateFlag under the key isActive,
 * and finishes. Both error paths only hide the loading overlay, so the form stays open.
 */
package app.callbacks;

import android.content.Intent;

import com.evredex.android.R;
import com.evredex.android.activities.OnlinePaymentActivity;

import app.ui2.AppUtils;
import app.webservice.ApiResponse;
import app.webservice.BaseCallback;
import retrofit2.Call;
import retrofit2.Response;

public final class OnlinePaymentSaveCallback extends BaseCallback<ApiResponse<Object>> {
    public final OnlinePaymentActivity activity;

    public OnlinePaymentSaveCallback(OnlinePaymentActivity onlinePaymentActivity) {
        this.activity = onlinePaymentActivity;
    }

    @Override
    public void onSuccessResult(Response<ApiResponse<Object>> response) {
        AppUtils.showToast(this.activity.currentActivity.getString(R.string.updateData), this.activity.currentActivity);
        // Loading is cleared on the content view's root before the screen finishes.
        AppUtils.setLoading(this.activity.findViewById(android.R.id.content).getRootView(), false);
        Intent exitIntent = new Intent();
        exitIntent.putExtra("isActive", this.activity.updateFlag);
        // -1 is Activity.RESULT_OK; it is set before finish so the caller receives the extra.
        this.activity.setResult(-1, exitIntent);
        this.activity.finish();
    }

    @Override
    public void showServerError(Call<ApiResponse<Object>> call, Response<ApiResponse<Object>> response) {
        super.showServerError(call, response);
        AppUtils.setLoading(this.activity.findViewById(android.R.id.content).getRootView(), false);
    }

    @Override
    public void onErrorMessage(String str) {
        AppUtils.setLoading(this.activity.findViewById(android.R.id.content).getRootView(), false);
    }
}
