package app.callbacks;

import com.evredex.android.activities.InvoicePaymentTimeLimitActivity;
import app.listeners.ExpireCallback;
import app.ui2.AppUtils;
import app.webservice.ShortTimeoutApiProvider;

/**
 * CALLBACK: Persists payment deadline updates triggered inside {@link InvoicePaymentTimeLimitActivity}.
 *
 * ResponsibilityMethod Summary:
 * - onExpireChanged: sends the new day/month if the picked values differ from the stored ones.
 * - onDismiss: no-op.
 *
 */
public final class InvoicePaymentTimeLimitChangeListener implements ExpireCallback {

    public final InvoicePaymentTimeLimitActivity activity;

    public InvoicePaymentTimeLimitChangeListener(InvoicePaymentTimeLimitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void requestRenewal(int day, int month) {
        // A request is sent only when the presenter's day or month differs from
        // expireDay/expireMonth. The values sent are the day and month passed in.
        if (!(activity.timeLimitPresenter.page == activity.expireDay
                && activity.timeLimitPresenter.pageSize == activity.expireMonth)) {

            // Loading is shown before the request. InvoiceTimeLimitCallback receives the result.
            AppUtils.setLoadingVisible(AppUtils.getLoadingView(activity.activity), true);

            ShortTimeoutApiProvider.getApi().updatePaymentDeadLine(day, month)
                    .enqueue(new InvoiceTimeLimitCallback(activity));
        }
    }

    @Override
    public void onCancel() {

    }
}
