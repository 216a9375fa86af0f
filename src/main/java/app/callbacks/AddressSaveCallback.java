/*
 * Handles the address save request for the address editor screen. Success only finishes
 * thisActivity and leaves the loading overlay as it is. Error messages and server errors clear the
 * loading overlay on thisActivity's root view, so the user can try again.
 */
package app.callbacks;

import com.evredex.android.activities.AddOrEditCustomerAddressActivity;

import api.model.CheckoutResult;
import app.ui2.AppUtils;
import app.webservice.ApiResponse;
import app.webservice.BaseCallback;
import retrofit2.Call;
import retrofit2.Response;

// Request callback for saving address changes; closes the editor on success.
public final class AddressSaveCallback extends BaseCallback<ApiResponse<CheckoutResult>> {
    public final AddOrEditCustomerAddressActivity activity;

    public AddressSaveCallback(AddOrEditCustomerAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorMessage(String errorMessage) {
        AppUtils.setLoading(AppUtils.getRootView(activity.thisActivity), false);
    }

    @Override
    public void onSuccessResult(Response<ApiResponse<CheckoutResult>> response) {
        activity.thisActivity.finish();
    }

    @Override
    public void showServerError(Call<ApiResponse<CheckoutResult>> call, Response<ApiResponse<CheckoutResult>> response) {
        super.showServerError(call, response);
        // Runs after the base server error handling, so the overlay is removed only once that
        // handling returns.
        AppUtils.setLoading(AppUtils.getRootView(activity.thisActivity), false);
    }
}
