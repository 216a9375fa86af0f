/*
 * Lists a plan's features, each row showing the feature title and an icon for whether the plan
 * includes it. Rows reuse the item_plan_feature layout, whose amount field this adapter hides on
 * every bind because it shows no amounts.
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
import app.model.PlanFeatureItem;

import java.util.List;

public final class PlanFeatureAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<PlanFeatureItem> features;

    public PlanFeatureAdapter(Context context,List<PlanFeatureItem> features){
        this.context=context;
        this.features=features;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater layoutInflater=LayoutInflater.from(context);
        final View view=layoutInflater.inflate(R.layout.item_plan_feature,parent,false);
        final PlanFeatureViewHolder planFeatureViewHolder=new PlanFeatureViewHolder(view);
        return planFeatureViewHolder;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final PlanFeatureViewHolder planFeatureViewHolder=(PlanFeatureViewHolder) holder;
        final PlanFeatureItem planFeature=features.get(position);
        // Hidden on each bind because the same layout is filled by PlanLimitAdapter, which does
        // use this field.
        planFeatureViewHolder.amountView.setVisibility(View.GONE);
        planFeatureViewHolder.titleView.setText(planFeature.getTitle());
        // Both branches set the icon, so a recycled row never keeps the availability state of the
        // feature it showed before.
        if (planFeature.isAvailable()){
            planFeatureViewHolder.availableIcon.setImageResource(R.drawable.ic_plan_featur_is_available);

        }
        else{
            planFeatureViewHolder.availableIcon.setImageResource(R.drawable.ic_plan_feature_on_available);

        }

    }

    @Override
    public int getItemCount() {
        return features.size();
    }
    public final class PlanFeatureViewHolder extends RecyclerView.ViewHolder{
        public TextView titleView,amountView;
        public ImageView availableIcon;
        /**
         * All three views come from item_plan_feature, the same ids PlanLimitAdapter's holder
         * looks up.
         */
        public PlanFeatureViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView=itemView.findViewById(R.id.txt_title);
            amountView=itemView.findViewById(R.id.txt_amount);
            availableIcon=itemView.findViewById(R.id.img_isAvailable);
        }
    }
}
