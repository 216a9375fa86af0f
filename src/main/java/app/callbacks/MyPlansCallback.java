/*
 * Confirms the choice of a subscription plan from the custom dialog. A button click shows the
 * loading overlay, asks the short-timeout API to reserve the plan by its id and hands the reply to
 * MyPlansLoadCallback. Info and close clicks are ignored.
 */
package app.callbacks;

import com.evredex.android.activities.MyPlansActivity;

import app.webservice.ShortTimeoutApiProvider;
import app.model.SubscriptionInfo;
import app.dialog.CustomDialog;
import app.ui2.AppUtils;

public final class MyPlansCallback implements CustomDialog.CustomDialogListener {

    public final MyPlansActivity activity;

    public final SubscriptionInfo plan;

    public MyPlansCallback(final MyPlansActivity activity, final SubscriptionInfo plan) {
        this.activity = activity;
        this.plan = plan;
    }

    @Override
    public void onButtonClick() {
        AppUtils.showLoading(activity.getRootView(), true);
        ShortTimeoutApiProvider.getApi().chooseReservationPlan(plan.id)
                .enqueue(new MyPlansLoadCallback(activity));
    }

    @Override
    public void onInfoClick() {

    }

    @Override
    public void onClose() {

    }
}
