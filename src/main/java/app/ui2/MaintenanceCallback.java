/*
 * Handles the system status response by showing at most one dialog. An upkeep notice takes
 * precedence over an update prompt, and nothing appears when the response carries no maintenance
 * info.
 */
package app.ui2;

import api.model.SystemStatusPopup;

import retrofit2.Response;
import app.model2.MaintenanceInfo;
import upgrade.UpgradeDialog;
import upgrade.UpkeepDialog;
import app.webservice.ApiResponse;
import app.webservice.BaseCallback;

public final class MaintenanceCallback extends BaseCallback<ApiResponse<SystemStatusPopup>> {
    public final ActivityWrapper wrapper;

    public MaintenanceCallback(ActivityWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public final void onSuccessResult(Response<ApiResponse<SystemStatusPopup>> response) {
        // The response body and its result are read without null checks, so a successful response
        // must carry both.
        SystemStatusPopup s_res = response.body().getResult();
        MaintenanceInfo s = s_res.getMaintenance();
        if (s == null) {
            return;
        }
        if (s.getUpkeep() != null) {
            UpkeepDialog dialog = new UpkeepDialog(wrapper.activity, s.getUpkeep());
            dialog.show();
            return;
        }
        if (s.getUpdate() != null) {
            UpgradeDialog dialog = new UpgradeDialog(wrapper.activity, s.getUpdate());
            dialog.show();
        }
    }
}
