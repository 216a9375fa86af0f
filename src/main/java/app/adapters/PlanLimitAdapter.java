/*
 * Lists a plan's usage limits in the same row layout as the feature list, showing each limit's
 * title and either its maximum count or the unlimited string. The layout's icon slot is hidden,
 * the title is drawn in the accent color, and the amount turns green for unlimited limits and
 * accent otherwise.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evredex.android.R;
import app.model.PlanLimitation;
import app.ui2.AppUtils;

import java.util.ArrayList;

public final class PlanLimitAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<PlanLimitation> limits;
    public PlanLimitAdapter(Context context,ArrayList<PlanLimitation> limits){
        this.context=context;
        this.limits=limits;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater layoutInflater=LayoutInflater.from(context);
        final View view=layoutInflater.inflate(R.layout.item_plan_feature,parent,false);
        final PlanLimitViewHolder planFeatureViewHolder=new PlanLimitViewHolder(view);
        return planFeatureViewHolder;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final PlanLimitViewHolder planFeatureViewHolder=(PlanLimitViewHolder) holder;
        final PlanLimitation planFeature=limits.get(position);
        // A null entry resets nothing, so the row keeps whatever a recycled holder last displayed.
        if (planFeature != null){
            planFeatureViewHolder.titleView.setText(planFeature.getTitle());
            planFeatureViewHolder.titleView.setTextColor(AppUtils.getColor(R.color.colorAccent));
            // Set first and then replaced for unlimited limits, so the count appears only for
            // limited ones.
            planFeatureViewHolder.amountView.setText(planFeature.getMaxAllowInvoiceCount());
            // Hidden on every bind because limit rows carry no availability icon.
            planFeatureViewHolder.iconView.setVisibility(View.GONE);
            if (planFeature.isUnlimited()){
                // Both branches set the amount color, so a recycled row does not keep the green of
                // an earlier unlimited limit.
                planFeatureViewHolder.amountView.setTextColor(AppUtils.getColor(R.color.colorTextGreen));
                planFeatureViewHolder.amountView.setText(AppUtils.getString(R.string.unlimited));

            }
            else{
                planFeatureViewHolder.amountView.setTextColor(AppUtils.getColor(R.color.colorAccent));

            }

        }


    }

    @Override
    public int getItemCount() {
        return limits.size();
    }
    public final class PlanLimitViewHolder extends RecyclerView.ViewHolder{
        public TextView titleView,amountView;
        public ImageView iconView;
        public PlanLimitViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView=itemView.findViewById(R.id.txt_title);
            amountView=itemView.findViewById(R.id.txt_amount);
            iconView=itemView.findViewById(R.id.img_isAvailable);
        }
    }
}
