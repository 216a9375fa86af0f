/*
 * Receives the result of the customer save request and clears the screen's loading state on every
 * outcome. On success it refreshes the main customer list when the result holds a customer and the
 * main activity exists. It then shows the update toast, returns RESULT_OK to the caller and
 * finishes the screen. Error messages and server errors only clear the loading indicator, so the
 * form stays open for another try.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;

import com.evredex.android.R;
import com.evredex.android.activities.AddOrEditCustomerActivity;
import com.evredex.android.utils.MyApplication;

import api.model.CustomerWrapper;
import app.ui2.AppUtils;
import app.webservice.ApiResponse;
import app.webservice.BaseCallback;
import retrofit2.Call;
import retrofit2.Response;

// Handles the result of saving a customer.
public final class AddOrEditCustomerRequestCallback extends BaseCallback<ApiResponse<CustomerWrapper>> {
    public final AddOrEditCustomerActivity activity;

    public AddOrEditCustomerRequestCallback(AddOrEditCustomerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorMessage(String errorMessage) {
        AppUtils.setLoading(AddOrEditCustomerActivity.getActivityView(activity), false);
    }

    @Override
    public void onSuccessResult(Response<ApiResponse<CustomerWrapper>> response) {
        // Refresh the customer list when the response carries a customer.
        CustomerWrapper wrapper = response.body().getResult();
        // Either check failing skips only the refresh. The toast, the result and the finish still
        // follow.
        if (wrapper != null && MyApplication.mainActivity != null) {
            MyApplication.mainActivity.refreshCustomers();
        }

        AppUtils.showToast(MyApplication.appContext.getString(R.string.updateData), activity.thisActivity);
        AppUtils.setLoading(AddOrEditCustomerActivity.getActivityView(activity), false);
        // The empty Intent with RESULT_OK lets the launching screen tell a completed save apart
        // from a cancelled return.
        activity.setResult(Activity.RESULT_OK, new Intent());
        activity.finish();
    }

    @Override
    public void showServerError(Call<ApiResponse<CustomerWrapper>> call, Response<ApiResponse<CustomerWrapper>> response) {
        // The base handling runs first, then the loading indicator is removed.
        super.showServerError(call, response);
        AppUtils.setLoading(AddOrEditCustomerActivity.getActivityView(activity), false);
    }
}
