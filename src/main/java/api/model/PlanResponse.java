package api.model;

import com.google.gson.annotations.SerializedName;

import app.model.SubscriptionInfo;
import app.model2.PlanSupport;

import java.util.List;

import lombok.Getter;

/**
 * Reply of plan/reservation/index: the reserved plans, the active plan and the support contact
 * (null hides the support card).
 */
@Getter
public final class PlanResponse {

    @SerializedName("plan_reservations")
    private List<SubscriptionInfo> plans;

    @SerializedName("active_plan")
    private SubscriptionInfo subscriptionInfo;

    @SerializedName("support")
    private PlanSupport support;
}
