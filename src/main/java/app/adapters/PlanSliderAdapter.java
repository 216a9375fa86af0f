package app.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Plan;
import app.model.PlanLimitation;
import app.slider.SliderAdapter;
import app.ui2.ImageLoader;
import app.utils.AppUtils;

import com.evredex.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One card per plan. The list is kept by reference, so changes the caller makes to it show up here
 * once the adapter is notified.
 */
public final class PlanSliderAdapter extends SliderAdapter {
    public final List<Plan> plans;
    public PlanListener listener;
    public final Context context;


    public PlanSliderAdapter(Context context, List<Plan> models, PlanListener listener) {
        this.plans = models;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.plan_slider_item, parent, false);
        return new PlanViewHolder(v);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        PlanViewHolder planViewHolder = (PlanViewHolder) holder;
        Plan plan = plans.get(position);
        // The context is cast to FragmentActivity, so this adapter must be built with an activity
        // context or every bind throws ClassCastException.
        ImageLoader.load((FragmentActivity) context, plan.getImage(), planViewHolder.headerImage, null);
        // A plan has at most one limitation. It is wrapped in a one-element list for the limit
        // adapter, and the whole limits block is hidden when there is none.
        if (plan.getPlanLimitation() != null) {
            ArrayList<PlanLimitation> limits = new ArrayList<>();
            limits.add(plan.getPlanLimitation());
            PlanLimitAdapter limitAdapter = new PlanLimitAdapter(context, limits);
            androidx.appcompat.widget.b0_2.j(1, planViewHolder.limitView);
            planViewHolder.limitView.setAdapter(limitAdapter);
            planViewHolder.limitsLayout.setVisibility(View.VISIBLE);
        } else {
            planViewHolder.limitsLayout.setVisibility(View.GONE);

        }

        // A fresh feature adapter is made on every bind, so a recycled card never shows the
        // previous plan's features.
        PlanFeatureAdapter adapter = new PlanFeatureAdapter(context, plan.getPlanFeatures());
        androidx.appcompat.widget.b0_2.j(1, planViewHolder.featuresView);
        planViewHolder.featuresView.setAdapter(adapter);

        planViewHolder.buyButton.setBackground(app.ui2.AppUtils.createColorBackground(context, plan.getPlanColor()));
        planViewHolder.buyButton.setText(plan.getTitleButton());
        AppUtils.setTextOrHide(planViewHolder.tomanTitle, plan.getPriceUnitTitle());
        // Color.parseColor throws IllegalArgumentException on a malformed value, so getPlanColor
        // must return a parseable color such as "#RRGGBB". It is parsed again for each colored
        // view below.
        planViewHolder.tomanTitle.setTextColor(Color.parseColor(plan.getPlanColor()));

        // Header background in the plan color: top corners rounded by 20dp, bottom corners square
        View headerView = planViewHolder.headerBackground;
        int planColor = Color.parseColor(plan.getPlanColor());
        // Radii come in x/y pairs clockwise from top-left: indices 0-3 cover top-left and
        // top-right, and indices 4-7 cover bottom-right and bottom-left.
        float[] radii = new float[8];
        radii[0] = app.ui2.AppUtils.dpToPx(context, 20f);
        radii[1] = app.ui2.AppUtils.dpToPx(context, 20f);
        radii[2] = app.ui2.AppUtils.dpToPx(context, 20f);
        radii[3] = app.ui2.AppUtils.dpToPx(context, 20f);
        radii[4] = app.ui2.AppUtils.dpToPx(context, 0f);
        radii[5] = app.ui2.AppUtils.dpToPx(context, 0f);
        radii[6] = app.ui2.AppUtils.dpToPx(context, 0f);
        radii[7] = app.ui2.AppUtils.dpToPx(context, 0f);
        GradientDrawable headerDrawable = new GradientDrawable();
        headerDrawable.setColor(planColor);
        headerDrawable.setCornerRadii(radii);
        headerDrawable.setShape(GradientDrawable.RECTANGLE);
        headerView.setBackground(headerDrawable);

        String title = AppUtils.formatWords(plan.getTitle());
        AppUtils.setTextOrHide(planViewHolder.headerTitle, title);
        planViewHolder.monthlyPrice.setTextColor(Color.parseColor(plan.getPlanColor()));
        AppUtils.setTextOrHide(planViewHolder.monthlyPrice, plan.getCostPerMonth());
        planViewHolder.monthlyTitle.setTextColor(Color.parseColor(plan.getPlanColor()));
        planViewHolder.monthlyTitle.setText(plan.getTitlePrice());
        // The listener is replaced on every bind, so a recycled buy button always acts on the plan
        // currently shown.
        planViewHolder.buyButton.setOnClickListener(new PlanClickListener(this, plan));
    }


    @Override
    public int getItemCount() {
        return plans.size();
    }

    public interface PlanListener {

    }


    /**
     * Child views are looked up once per inflated card and reused across binds.
     */
    public final class PlanViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView featuresView;
        public TextView headerTitle;
        public RecyclerView limitView;
        public TextView monthlyPrice;
        public TextView monthlyTitle;
        public TextView buyButton;
        public TextView tomanTitle;
        public FrameLayout headerBackground;
        public ImageView headerImage;
        public LinearLayout limitsLayout;

        public PlanViewHolder(View itemView) {
            super(itemView);
            limitsLayout = itemView.findViewById(R.id.ll_limits);
            FrameLayout parentLayout = itemView.findViewById(R.id.frm_parent);
            headerTitle = itemView.findViewById(R.id.txt_headerTitle);
            headerBackground = itemView.findViewById(R.id.frm_headerBackground);
            headerImage = itemView.findViewById(R.id.img_header);
            featuresView = itemView.findViewById(R.id.rec_features);
            limitView = itemView.findViewById(R.id.rec_limit);
            monthlyTitle = itemView.findViewById(R.id.txt_perMonthPriceTitle);
            monthlyPrice = itemView.findViewById(R.id.txt_perMonthPrice);
            buyButton = itemView.findViewById(R.id.txt_buy);
            tomanTitle = itemView.findViewById(R.id.txt_tomanTitle);
            LinearLayout MethodparentLayout = itemView.findViewById(R.id.ll_buy);
        }
    }
}
