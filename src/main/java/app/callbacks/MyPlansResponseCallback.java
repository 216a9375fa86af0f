/*
 * Fills the plans screen from the plan response. A success hides the progress view, replaces the
 * plan list through its adapter and passes the subscription info to the stats holder for display.
 * It shows the support frame with image, name and phone only when the response carries support
 * data. Any server error or error message closes the screen.
 */
package app.callbacks;

import android.view.View;

import com.evredex.android.activities.MyPlansActivity;

import api.model.PlanResponse;
import app.model.SubscriptionInfo;
import app.model2.PlanSupport;
import app.ui2.AppUtils;
import app.ui2.ImageLoader;
import app.ui2.PlanStatsHolder;
import app.webservice.ApiResponse;
import app.webservice.BaseCallback;
import retrofit2.Call;
import retrofit2.Response;

public final class MyPlansResponseCallback extends BaseCallback<ApiResponse<PlanResponse>> {
    public final MyPlansActivity activity;

    public MyPlansResponseCallback(MyPlansActivity activity) {
        super();

        this.activity = activity;
    }

    @Override
    public void showServerError(Call<ApiResponse<PlanResponse>> call, Response<ApiResponse<PlanResponse>> response) {
        super.showServerError(call, response);
        this.activity.activity.finish();
    }

    @Override
    public void onErrorMessage(String message) {
        this.activity.activity.finish();
    }

    @Override
    public void onSuccessResult(Response<ApiResponse<PlanResponse>> response) {
        PlanResponse result = response.body().getResult();
        AppUtils.setProgressVisible(this.activity.getRootView(), false);
        AppUtils.updateList(this.activity.plans, result.getPlans(), this.activity.plansAdapter);
        PlanStatsHolder planStatsHolder = this.activity.reservedPlansHelper;
        SubscriptionInfo subscriptionInfo = result.getSubscriptionInfo();
        // The subscription info is passed to g_2.saveEntities before the stats holder shows it.
        com.bumptech.glide.g_2.saveEntities(subscriptionInfo);
        planStatsHolder.showPlan(subscriptionInfo);
        // Support present sets VISIBLE and absent sets GONE, which also frees the frame's layout
        // space; the views below are filled only when support exists, so a hidden frame keeps its
        // earlier contents.
        if (result.getSupport() != null) {
            this.activity.supportFrame.setVisibility(View.VISIBLE);
        } else {
            this.activity.supportFrame.setVisibility(View.GONE);
        }
        PlanSupport support = result.getSupport();
        if (support != null) {
            ImageLoader.load(this.activity.activity, support.getImageUrl(), this.activity.supportImage, null);
            this.activity.supportTitle.setText(support.getName());
            this.activity.supportSubtitle.setText(support.getPhone());
        }
    }
}
