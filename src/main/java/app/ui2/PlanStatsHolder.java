/*
 * Fills the subscription-statistics card from a plan and opens a plan screen when the card is
 * tapped. showPlan first asks AppUtils whether a plan is active. When it is not, every
 * plan-derived number is shown as 0 and the day and invoice colors turn red, so the plan object is
 * only read on the active path. The isSubscribed flag is read both when choosing the action label
 * and in onClick, but is not set in this class.
 */
package app.ui2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evredex.android.R;

import androidx.fragment.app.FragmentActivity;
import app.model.SubscriptionInfo;

import java.util.ArrayList;

public final class PlanStatsHolder implements View.OnClickListener {
    public SubscriptionInfo plan;
    public boolean isSubscribed;
    public boolean isPlanAvailable;
    public View rootView;
    public FragmentActivity fragment;
    public LinearLayout planDataLayout;
    public LinearLayout limitedInvoiceLayout;
    public TextView remainingInvoiceCountText;
    public TextView totalInvoiceCountText;
    public TextView remainingInvoicesText;
    public TextView buyPlanText;
    public TextView unlimitedInvoiceCountText;
    public TextView planTitleText;
    public TextView planDaysTitleText;
    public TextView allDaysText;
    public ProgressBar statsProgressBar;
    public TextView remainingDaysText;

    /**
     * Only the plan-data row gets this listener, so onClick sees taps from it alone.
     */
    public PlanStatsHolder(View root, FragmentActivity f) {
        rootView = root;
        fragment = f;
        planDataLayout = root.findViewById(R.id.li_planData);
        limitedInvoiceLayout = this.rootView.findViewById(R.id.li_limitedInvoiceCount);
        remainingInvoiceCountText = this.rootView.findViewById(R.id.txt_remainingInvoiceCountText);
        totalInvoiceCountText = this.rootView.findViewById(R.id.txt_totalInvoiceCount);
        remainingInvoicesText = this.rootView.findViewById(R.id.txt_remainingInvoices);
        buyPlanText = this.rootView.findViewById(R.id.txt_buyPlan);
        unlimitedInvoiceCountText = this.rootView.findViewById(R.id.txt_unlimitedInvoiceCount);
        planTitleText = this.rootView.findViewById(R.id.txt_planTitle);
        planDaysTitleText = this.rootView.findViewById(R.id.txt_planDaysTitle);
        allDaysText = this.rootView.findViewById(R.id.txt_allDays);
        TextView totalDaysSlashText = this.rootView.findViewById(R.id.txt_totalDaysSlash);
        statsProgressBar = this.rootView.findViewById(R.id.prg_stats);
        remainingDaysText = this.rootView.findViewById(R.id.txt_remainingDays);
        planDataLayout.setOnClickListener(this);
    }

    /**
     * Call after isSubscribed holds its current value, since the action label reads it.
     */
    public final void showPlan(SubscriptionInfo subscriptionInfo) {
        plan = subscriptionInfo;
        // The active check comes from AppUtils, not from the plan passed in.
        isPlanAvailable = AppUtils.isPlanActive();
        int planColor = R.color.colorAccent;
        if (isPlanAvailable) {
            planTitleText.setText(plan.getPlanTitle());
            planTitleText.setTextColor(AppUtils.getColor(R.color.colorAccent));
        } else {
            planTitleText.setTextColor(AppUtils.getColor(R.color.colorRed));
            planTitleText.setText(AppUtils.getString(R.string.planEndedTitleText));
        }
        int totalDays;
        int remainingDays;
        if (isPlanAvailable) {
            totalDays = plan.getTotalPlanDays();
            remainingDays = plan.getRemainingDaysCount();
        } else {
            totalDays = 0;
            remainingDays = 0;
        }
        // The same total and remaining day counts shown as text are fed to
        // AppUtils.updateProgress.
        allDaysText.setText(String.valueOf(totalDays));
        remainingDaysText.setText(String.valueOf(remainingDays));
        AppUtils.updateProgress(totalDays, remainingDays, statsProgressBar);
        // A subscribed user or an inactive plan keeps buyPlan. Otherwise a manageable plan gets
        // managePlans, a non-trial plan gets renewTheSubscription, and a trial plan gets buyPlan.
        int planActionText = R.string.buyPlan;
        if (isPlanAvailable) {
            if (!isSubscribed) {
                if (AppUtils.isPlanManageable()) {
                    planActionText = R.string.managePlans;
                } else {
                    planActionText = !plan.isTrial() ? R.string.renewTheSubscription : R.string.buyPlan;
                }
            }
        }
        buyPlanText.setText(AppUtils.getString(planActionText));
        int maxInvoiceCount = 0;
        if (isPlanAvailable) {
            maxInvoiceCount = plan.getMaxAllowInvoiceCount();
        }
        boolean isUnlimitedPlan = false;
        if (isPlanAvailable) {
            isUnlimitedPlan = plan.isUnlimited();
        }
        int remainingInvoiceCount;
        if (isPlanAvailable) {
            remainingInvoiceCount = plan.getInvoiceCount();
        } else {
            remainingInvoiceCount = 0;
        }
        // Unlimited plans leave both count texts untouched, since the limited layout is hidden for
        // them below.
        if (!isUnlimitedPlan) {
            remainingInvoicesText.setText(String.valueOf(remainingInvoiceCount));
            totalInvoiceCountText.setText(String.valueOf(maxInvoiceCount));
        }
        ArrayList<TextView> daysTextViews = new ArrayList<>();
        daysTextViews.add(remainingDaysText);
        daysTextViews.add(planDaysTitleText);
        int daysColor;
        // No remaining days or no active plan gives red, fewer than 10 days gives orange, and
        // anything else gives accent. For example, 9 days is orange and 10 is accent.
        if (isPlanAvailable) {
            int currentRemainingDays = plan.getRemainingDaysCount();
            if (!plan.hasNoRemainingDays()) {
                daysColor = 10 > currentRemainingDays ? R.color.colorOrange : R.color.colorAccent;
            } else {
                daysColor = R.color.colorRed;
            }
        } else {
            daysColor = R.color.colorRed;
        }
        // The remaining-days number and its title share one color.
        for (TextView textView : daysTextViews) {
            textView.setTextColor(AppUtils.getColor(daysColor));
        }
        ArrayList<TextView> invoicesTextViews = new ArrayList<>();
        invoicesTextViews.add(remainingInvoicesText);
        invoicesTextViews.add(remainingInvoiceCountText);
        // The invoice color starts as accent. An inactive plan or no remaining invoices gives red,
        // and fewer than 5 invoices left gives orange; unlimited plans keep accent. For example, 4
        // left is orange and 5 is accent.
        if (isPlanAvailable) {
            int invoiceCount = plan.getInvoiceCount();
            boolean noRemainingInvoices = plan.hasNoRemainingInvoices();
            if (!plan.isUnlimited()) {
                if (!noRemainingInvoices) {
                    if (5 > invoiceCount) {
                        planColor = R.color.colorOrange;
                    }
                } else {
                    planColor = R.color.colorRed;
                }
            }
        } else {
            planColor = R.color.colorRed;
        }
        for (TextView textView : invoicesTextViews) {
            textView.setTextColor(AppUtils.getColor(planColor));
        }
        // The unlimited label replaces the count layout only for an active unlimited plan; every
        // other case shows the counts.
        if (isPlanAvailable ? plan.isUnlimited() : false) {
            limitedInvoiceLayout.setVisibility(View.GONE);
            unlimitedInvoiceCountText.setVisibility(View.VISIBLE);
        } else {
            limitedInvoiceLayout.setVisibility(View.VISIBLE);
            unlimitedInvoiceCountText.setVisibility(View.GONE);
        }
        // The progress drawable follows the same day thresholds as the day color: red by default,
        // orange under 10 days, accent otherwise.
        int progressDrawable = R.drawable.stats_progress_red_r45;
        if (isPlanAvailable) {
            int currentRemainingDays = plan.getRemainingDaysCount();
            if (!plan.hasNoRemainingDays()) {
                progressDrawable = 10 > currentRemainingDays ? R.drawable.stats_progress_orange_r45 : R.drawable.stats_progress_accent_r45;
            }
        }
        statsProgressBar.setProgress(0);
        statsProgressBar.setMax(100);
        statsProgressBar.setProgressDrawable(AppUtils.getDrawable(progressDrawable));
    }

    @Override
    public final void onClick(View view) {
        // Subscribed users go to openPlans, all others to openPlanScreen.
        if (view.getId() == R.id.li_planData) {
            if (isSubscribed) {
                IntentFactory.openPlans(fragment);
            } else {
                IntentFactory.openPlanScreen(fragment);
            }
        }
    }
}
