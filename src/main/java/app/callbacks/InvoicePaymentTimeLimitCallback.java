/*
 * Loads the stored payment deadline into InvoicePaymentTimeLimitActivity. On success it copies the
 * day and hour values into the activity's expire fields, its label and its presenter. Any failure
 * hides the loader and closes the screen. Because expireDay/expireMonth and the presenter's
 * page/pageSize receive the same values here, InvoicePaymentTimeLimitChangeListener sends an
 * update only after the presenter values differ from them.
 */
package app.callbacks;

import com.evredex.android.activities.InvoicePaymentTimeLimitActivity;
import api.model.PaymentDeadline;
import app.ui2.AppUtils;
import app.webservice.ApiResponse;
import app.webservice.BaseCallback;
import retrofit2.Call;
import retrofit2.Response;

/**
 * CALLBACK: Processes payment deadline responses sent to {@link InvoicePaymentTimeLimitActivity}.
 *
 * ResponsibilityMethod Summary:
 * - onSuccessResult: stores the deadline values and updates the text and the presenter.
 * - onErrorMessage: closes the screen after failure.
 * - showServerError: defers to {@link BaseCallback} then closes the screen.
 *
 */
public final class InvoicePaymentTimeLimitCallback extends BaseCallback<ApiResponse<PaymentDeadline>> {

    public final InvoicePaymentTimeLimitActivity activity;

    public InvoicePaymentTimeLimitCallback(InvoicePaymentTimeLimitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(Response<ApiResponse<PaymentDeadline>> response) {
        PaymentDeadline body = response.body().getResult();
        if (AppUtils.isAlive(activity.activity)) {
            Integer day = body.getPaymentDeadlineDay();
            // The hour value is carried under the name month from here on: expireMonth, the label
            // and pageSize all receive it.
            Integer month = body.getPaymentDeadlineHour();
            activity.expireDay = day;
            activity.expireMonth = month;
            String text = com.bumptech.glide.g_2.formatDayHourLabel(day, month);
            activity.expireDateText.setText(text);
            activity.timeLimitPresenter.page = day;
            activity.timeLimitPresenter.pageSize = month;
        }
        // This sits outside the alive check, so the loader is hidden even when the activity is no
        // longer alive.
        AppUtils.setVisible(AppUtils.getLoadingView(activity.activity), false);
    }

    @Override
    public void showServerError(Call<ApiResponse<PaymentDeadline>> call, Response<ApiResponse<PaymentDeadline>> rawResponse) {
        super.showServerError(call, rawResponse);
        AppUtils.setVisible(AppUtils.getLoadingView(activity.activity), false);
        activity.activity.finish();
    }

    @Override
    public void onErrorMessage(String errorMessage) {
        AppUtils.setVisible(AppUtils.getLoadingView(activity.activity), false);
        activity.activity.finish();
    }


}
