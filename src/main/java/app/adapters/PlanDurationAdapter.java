/*
 * Renders plan durations as cards showing a title, discount label, icon, prices and a select
 * label, with each card's tap handled by a BuyClickListener built for that plan. onBindViewHolder
 * chooses between two price layouts: a plan with an old price gets the discounted layout and the
 * plain one hidden, any other plan the reverse. The select label falls back to the text the layout
 * was inflated with, so a recycled card does not keep another plan's button text. The stored
 * Context must be a FragmentActivity because it is cast to one for the icon loader.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evredex.android.R;
import app.model.PlanDuration;
import app.ui2.AppUtils;
import app.ui2.ImageLoader;

import java.util.List;

public final class PlanDurationAdapter extends RecyclerView.Adapter {

    public List<PlanDuration> plans;

    /**
     * Used for inflation and cast to FragmentActivity for ImageLoader, so a context that is not a
     * FragmentActivity makes the first bind throw.
     */
    public Context context;


    public PlanDurationAdapter(Context context,List<PlanDuration> plans){

        this.context=context;
        this.plans=plans;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater=LayoutInflater.from(context);
        View view=layoutInflater.inflate(R.layout.item_plan_duration,parent,false);
        PlanDurationViewHolder planDurationViewHolder=new PlanDurationViewHolder(view);
        return planDurationViewHolder;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final PlanDurationViewHolder planDurationViewHolder=(PlanDurationViewHolder) holder;
        final PlanDuration plan=plans.get(position);
        // A new listener on each bind ties the tap to the plan now at this position, not to one
        // the recycled view showed before.
        planDurationViewHolder.itemView.setOnClickListener(new BuyClickListener(this,plan));

        AppUtils.setTextOrHide(planDurationViewHolder.titleView,plan.getTitle());
        AppUtils.setTextOrHide(planDurationViewHolder.percentView,plan.getTitleDiscount());
        ImageLoader.load((FragmentActivity) context,plan.getIcon(),planDurationViewHolder.planImage,null);

        // A discounted plan shows the old price next to the new one
        if (AppUtils.hasText(plan.getOldPrice())){
            // Old price and unit title are joined with no separator; e.g. "120" and " per month"
            // give "120 per month".
            AppUtils.setTextOrHide(planDurationViewHolder.dividerView,plan.getOldPrice()+plan.getTitleUnitPrice());
            // Both layouts get an explicit visibility on every bind, since a recycled card may
            // still be in the other state.
            planDurationViewHolder.percentLayout.setVisibility(View.VISIBLE);
            planDurationViewHolder.plainLayout.setVisibility(View.GONE);

        }else {
            planDurationViewHolder.plainLayout.setVisibility(View.VISIBLE);
            planDurationViewHolder.percentLayout.setVisibility(View.GONE);
        }
        // With no button text the label goes back to the layout default.
        if (AppUtils.hasText(plan.getButtonText())){
            planDurationViewHolder.selectView.setText(plan.getButtonText());
        }else {
            planDurationViewHolder.selectView.setText(planDurationViewHolder.defaultSelectText);
        }
        // These fields are filled on every bind whichever layout is visible, so both price layouts
        // always hold this plan's values.
        AppUtils.setTextOrHide(planDurationViewHolder.priceView,plan.getPrice());
        AppUtils.setTextOrHide(planDurationViewHolder.oldPriceView,plan.getOldPrice());


        AppUtils.setTextOrHide(planDurationViewHolder.priceWithoutPercentView,plan.getPrice());
        AppUtils.setTextOrHide(planDurationViewHolder.oldPriceUnitView,plan.getTitleUnitPrice());
        // The unit title feeds three separate labels as well as the divider text above.
        AppUtils.setTextOrHide(planDurationViewHolder.discountUnitView,plan.getTitleUnitPrice());
        AppUtils.setTextOrHide(planDurationViewHolder.originalPriceTitleView,plan.getTitleUnitPrice());
    }

    @Override
    public int getItemCount() {
        return plans.size();
    }
    public final class PlanDurationViewHolder extends RecyclerView.ViewHolder{

       public TextView discountUnitView,originalPriceTitleView,
       oldPriceUnitView,titleView,percentView,oldPriceView,
               dividerView,priceView,selectView;

       public TextView priceWithoutPercentView;

       public ImageView planImage;

       public LinearLayout percentLayout,plainLayout;

       /**
        * Captured before any bind changes the label, so it holds the layout's own text and serves
        * as the fallback in onBindViewHolder.
        */
       private final CharSequence defaultSelectText;


        public PlanDurationViewHolder(@NonNull View itemView) {
            super(itemView);
            discountUnitView=itemView.findViewById(R.id.txt_priceWithDiscountUnitTitle);
            originalPriceTitleView=itemView.findViewById(R.id.txt_priceWithoutDiscountTitle);
            oldPriceUnitView=itemView.findViewById(R.id.txt_oldPriceWithDiscountUnit);
            LinearLayout parent=itemView.findViewById(R.id.li_parent);
            FrameLayout frameLayout=itemView.findViewById(R.id.frm_oldPrice);
            titleView=itemView.findViewById(R.id.txt_planTitle);
            percentView=itemView.findViewById(R.id.txt_percent);
            oldPriceView=itemView.findViewById(R.id.txt_oldPrice);
            dividerView=itemView.findViewById(R.id.txt_divider);
            priceView=itemView.findViewById(R.id.txt_price);
            selectView=itemView.findViewById(R.id.txt_select);
            defaultSelectText=selectView.getText();
            priceWithoutPercentView=itemView.findViewById(R.id.txt_priceWithoutPercent);
            percentLayout=itemView.findViewById(R.id.ll_byPercent);
            plainLayout=itemView.findViewById(R.id.ll_withoutPercent);

            planImage=itemView.findViewById(R.id.img_plan);


        }
    }
}
