package app.callbacks;

import com.evredex.android.activities.InvoicePaymentTimeLimitActivity;
import com.evredex.android.api.model.TimeLimitResponse;
import app.ui2.AppUtils;
import app.webservice.ApiResponse;
import app.webservice.BaseCallback;

/**
 * CALLBACK: Processes payment deadline responses sent to {@link InvoicePaymentTimeLimitActivity}.
 *
 * ResponsibilityMethod Summary:
 * - onSuccessResult: stores the deadline values and updates the text and the presenter.
 * - onErrorMessage: closes the screen after failure.
 * - showServerError: defers to {@link BaseCallback} then closes the screen.
 *
 */
public final class InvoicePaymentTimeLimitCallback extends BaseCallback<ApiResponse<TimeLimitResponse>> {

    public final InvoicePaymentTimeLimitActivity activity;

    public InvoicePaymentTimeLimitCallback(InvoicePaymentTimeLimitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(m9.y_2<ApiResponse<TimeLimitResponse>> response) {
        TimeLimitResponse body = response.b.getResult();
        if (AppUtils.isAlive(activity.activity)) {
            Integer day = body.getTimeLimit().getDay();
            Integer month = body.getTimeLimit().getMonth();
            // expireDay and expireMonth keep the server values.
            // InvoicePaymentTimeLimitChangeListener compares the presenter against them before
            // sending an update.
            activity.expireDay = day;
            activity.expireMonth = month;
            String text = com.bumptech.glide.g_2.formatDayHourLabel(day, month);
            activity.timeLimitText.setText(text);
            // The presenter receives the same pair, so the stored and picked values start out
            // equal.
            activity.timeLimitPresenter.day = day;
            activity.timeLimitPresenter.month = month;
        }
        // Loading is hidden on every outcome, even if the activity is gone.
        AppUtils.setVisible(AppUtils.getLoadingView(activity.activity), false);
    }

    @Override
    public void showServerError(m9.b_2<ApiResponse<TimeLimitResponse>> call, m9.y_2<ApiResponse<TimeLimitResponse>> rawResponse) {
        super.showServerError(call, rawResponse);
        AppUtils.setVisible(AppUtils.getLoadingView(activity.activity), false);
        // On either failure path the loading view is hidden and the screen is closed.
        activity.activity.finish();
    }

    @Override
    public void onErrorMessage(String errorMessage) {
        AppUtils.setVisible(AppUtils.getLoadingView(activity.activity), false);
        activity.activity.finish();
    }


}
