/*
 * Shows reserved subscription plans in reserved_plans_item rows. Each row has a start date line,
 * the total and remaining day counts, a progress bar fed by those two counts, the duration title
 * in parentheses and the plan title. Tapping a row builds a PlanChangeClickListener with this
 * adapter and the plan; that listener reads the listener field to reach the plans screen and ask
 * for confirmation of a plan change. The context is not cast here, so any context that
 * LayoutInflater accepts works.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.SubscriptionInfo;
import app.ui2.AppUtils;

import com.evredex.android.R;

import java.util.ArrayList;

public final class PlanAdapter
        extends RecyclerView.Adapter
{
    public Context context;
    public PlanListener listener;
    /**
     * The list is read by position on every bind and its size is the item count, so it must not
     * change without notifying the adapter.
     */
    public ArrayList<SubscriptionInfo> plans;

    public interface PlanListener { }

    public final class PlanViewHolder
            extends RecyclerView.ViewHolder
    {
        public TextView startDateText;
        public ProgressBar progressBar;
        public TextView allDaysText;
        public TextView remainingDaysText;
        public TextView subtitleText;
        public TextView titleText;

        public PlanViewHolder(final View itemView) {
            super(itemView);
            startDateText = itemView.findViewById(R.id.txt_planStartDate);
            progressBar = itemView.findViewById(R.id.prg_stats);
            allDaysText = itemView.findViewById(R.id.txt_planAllDays);
            remainingDaysText = itemView.findViewById(R.id.txt_planRemainingDays);
            subtitleText = itemView.findViewById(R.id.txt_planSubTitle);
            titleText = itemView.findViewById(R.id.txt_planTitle);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent,
                                                  final int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(context);

        return new PlanViewHolder(
                inflater.inflate(R.layout.reserved_plans_item, parent, false));
    }

    public PlanAdapter(Context context, ArrayList<SubscriptionInfo> plans, PlanListener listener) {
        this.listener = listener;
        this.context = context;
        this.plans = plans;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PlanViewHolder viewHolder = (PlanViewHolder) holder;
        SubscriptionInfo item = this.plans.get(position);
        // upcomingStartedAt is substituted into the first format specifier of the
        // reservedPlanStartedAtTargetDateText resource string.
        String title = String.format(AppUtils.getString(R.string.reservedPlanStartedAtTargetDateText), item.upcomingStartedAt);
        viewHolder.startDateText.setText(title);
        // String.valueOf turns the counts into text. A plain int passed to TextView.setText would
        // be read as a string resource id instead.
        viewHolder.allDaysText.setText(String.valueOf(item.getTotalPlanDays()));
        viewHolder.remainingDaysText.setText(String.valueOf(item.getRemainingDaysCount()));
        // The bar is fed the same total and remaining counts that the two text views show, so the
        // bar and the numbers come from one source.
        AppUtils.setProgress(item.getTotalPlanDays(), item.getRemainingDaysCount(), viewHolder.progressBar);
        // For example, a duration title of 3 months is shown as (3 months).
        viewHolder.subtitleText.setText(new StringBuilder("(").append(item.getPlanDurationTitle()).append(")").toString());
        viewHolder.titleText.setText(item.getPlanTitle());
        // A new listener per bind ties the tap to the plan now shown in this recycled row.
        viewHolder.itemView.setOnClickListener(new PlanChangeClickListener(this, item));
    }

    @Override
    public final int getItemCount() {
        return plans.size();
    }

}
