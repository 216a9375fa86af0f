/*
 * Handles the checkout reply for a FillReceiverDataActivity. Errors clear the loading state on the
 * root view of the host's activity. Success returns the resulting invoice to the caller as
 * RESULT_OK and finishes the host.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.evredex.android.activities.FillReceiverDataActivity;

import app.ui2.AppUtils;
import api.model.CheckoutResult;
import app.webservice.ApiResponse;
import app.webservice.BaseCallback;
import retrofit2.Call;
import retrofit2.Response;

public final class FillReceiverResultCallback extends BaseCallback<ApiResponse<CheckoutResult>> {
    public final FillReceiverDataActivity activity;

    @Override
    public final void showServerError(Call<ApiResponse<CheckoutResult>> call, Response<ApiResponse<CheckoutResult>> response) {
        super.showServerError(call, response);
        // Loading is cleared on the root view of the host's activity, not on a separate container.
        View root = AppUtils.getRootView(activity.activity);
        AppUtils.setLoading(root, false);
    }

    @Override
    public final void onErrorMessage(String message) {
        View root = AppUtils.getRootView(activity.activity);
        AppUtils.setLoading(root, false);
    }

    @Override
    public final void onSuccessResult(Response response) {
        CheckoutResult payload = (CheckoutResult) ((ApiResponse) response.body()).getResult();
        // Create the intent result.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("invoice", payload.getInvoice());
        // The result intent carries the invoice and requestCode 9 as extras, alongside the
        // RESULT_OK code set below.
        returnIntent.putExtra("requestCode", 9);
        activity.setResult(Activity.RESULT_OK, returnIntent);
        // Finish the activity.
        activity.activity.finish();
    }

    public FillReceiverResultCallback(FillReceiverDataActivity activity) {
        this.activity = activity;
    }
}
