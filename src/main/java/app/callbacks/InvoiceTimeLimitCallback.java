/*
 * Handles the result of saving the invoice payment time limit. On success it returns an OK result
 * with requestCode 15 to the caller and closes the screen. On either error path it only hides the
 * loading overlay on the root layout, so the form stays open for another try.
 */
package app.callbacks;

import android.content.Intent;

import com.evredex.android.activities.InvoicePaymentTimeLimitActivity;

import api.model.PaymentDeadline;
import app.ui2.AppUtils;
import app.webservice.ApiResponse;
import app.webservice.BaseCallback;

import java.util.Objects;
import retrofit2.Call;
import retrofit2.Response;

public final class InvoiceTimeLimitCallback extends BaseCallback<ApiResponse<PaymentDeadline>> {
    public final InvoicePaymentTimeLimitActivity activity;

    public InvoiceTimeLimitCallback(InvoicePaymentTimeLimitActivity invoicePaymentTimeLimitActivity) {
        this.activity = invoicePaymentTimeLimitActivity;
    }

    @Override
    public void onErrorMessage(String str) {
        AppUtils.setLoading(AppUtils.getRootLayout(this.activity.activity), false);
    }

    @Override
    public void onSuccessResult(Response<ApiResponse<PaymentDeadline>> response) {
        int defaultCode = InvoicePaymentTimeLimitActivity.DEFAULT_CODE;
        Objects.requireNonNull(this.activity);
        Intent intent = new Intent();
        intent.putExtra("requestCode", 15);
        // -1 is Activity.RESULT_OK; the result has to be set before finish so the caller receives
        // it.
        this.activity.setResult(-1, intent);
        this.activity.activity.finish();
    }

    @Override
    public void showServerError(Call<ApiResponse<PaymentDeadline>> call, Response<ApiResponse<PaymentDeadline>> response) {
        super.showServerError(call, response);
        // Runs the base handling first, then the same cleanup as onErrorMessage.
        AppUtils.setLoading(AppUtils.getRootLayout(this.activity.activity), false);
    }
}
