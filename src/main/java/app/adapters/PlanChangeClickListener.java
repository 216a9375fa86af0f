/*
 * On a tap on a plan row, shows a CustomDialog asking the user to confirm switching to that plan.
 * The dialog title is the confirmation string, a newline, then the plan title with its duration in
 * parentheses. The adapter's listener must be a callbacks.PlanClickListener. Its activity becomes
 * the MyPlansCallback target, and that activity's own activity field hosts the dialog.
 * Confirmation goes to MyPlansCallback together with the chosen plan.
 */
package app.adapters;

import android.view.View;

import app.callbacks.MyPlansCallback;
import app.dialog.CustomDialog;
import app.model.SubscriptionInfo;
import app.model2.CustomDialogData;
import app.ui2.AppUtils;

import com.evredex.android.R;
import com.evredex.android.activities.MyPlansActivity;

public final class PlanChangeClickListener implements View.OnClickListener {
    public final PlanAdapter owner;
    public final SubscriptionInfo plan;

    public PlanChangeClickListener(PlanAdapter owner, SubscriptionInfo plan) {
        this.owner = owner;
        this.plan = plan;
    }

    @Override
    public void onClick(View v) {
        final PlanAdapter adapter = this.owner;
        final PlanAdapter.PlanListener listener = adapter.listener;
        final SubscriptionInfo plan = this.plan;
        final MyPlansActivity myPlansActivity = ((callbacks.PlanClickListener)listener).activity;
        // For example, plan Gold with duration 1 month gives Gold (1 month) followed by a trailing
        // space.
        String planTitle = plan.getPlanTitle() + " (" + plan.getPlanDurationTitle() + ") ";
        MyPlansActivity dialogActivity = myPlansActivity.activity;
        CustomDialogData options = new CustomDialogData();
        // Button and accent colors are passed to CustomDialogData as hex strings, not as resolved
        // color ints.
        options.btnBackgroundColor = "#757DFF";
        options.btnTextColor = "#FFFFFF";
        options.extraInfo = "#FF8B24";
        options.title = AppUtils.getString(R.string.changePlanConfirmationDialogTitle) + "\n" + planTitle;
        options.description = AppUtils.getString(R.string.changePlanConfirmationDialogDesc);
        options.btnText = AppUtils.getString(R.string.enableTitle);
        options.priority = R.drawable.ic_horn;
        // The callback keeps the plan, so confirming acts on the row that was tapped, not on a
        // position looked up later.
        MyPlansCallback confirmListener = new MyPlansCallback(myPlansActivity, plan);
        new CustomDialog(dialogActivity, options, confirmListener).show();
    }
}
