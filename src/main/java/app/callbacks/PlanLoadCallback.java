/*
 * Receives the plan list from the server. When the list is present, the plans and the reply's
 * plans checksum are passed to com.bumptech.glide.g_2.insertAllEntities, and the plans are then
 * shown on the plan screen.
 */
package app.callbacks;

import api.model.PlansResponse;
import app.model.Plan;
import app.webservice.ApiResponse;
import app.webservice.BaseCallback;
import com.evredex.android.activities.PlanActivity;
import retrofit2.Response;

import java.util.List;

public final class PlanLoadCallback extends BaseCallback<ApiResponse<PlansResponse>> {

    public final PlanActivity activity;

    public PlanLoadCallback(PlanActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(Response<ApiResponse<PlansResponse>> response) {
        PlansResponse plansResponse = response.body().getResult();
        List<Plan> plans = plansResponse.getPlans();
        String sortOrder = plansResponse.getPlansChecksum();
        // A null list leaves the screen unchanged. Errors are left to the base class handlers,
        // since none are overridden here.
        if (plans != null) {
            com.bumptech.glide.g_2.insertAllEntities(plans, sortOrder);
            activity.showPlans(plans);
        }
    }
}
