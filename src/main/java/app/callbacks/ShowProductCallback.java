package app.callbacks;

import com.evredex.android.activities.BaseShowProductActivity;
import api.model.PublishedStatus;
import app.ui2.AppUtils;
import app.webservice.ApiResponse;
import app.webservice.BaseCallback;
import retrofit2.Call;
import retrofit2.Response;

/**
 * CALLBACK: Receives the publication status of the current product.
 *
 * ResponsibilityMethod Summary:
 * - onSuccessResult: updates the publication status in the UI based on the server's response.
 * - onErrorMessage: resets the interface state if the update fails without a server side error.
 * - showServerError: resets the interface state if the update fails with a server side error.
 *
 */
public final class ShowProductCallback extends BaseCallback<ApiResponse<PublishedStatus>> {

    public final BaseShowProductActivity activity;

    public ShowProductCallback(BaseShowProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(Response<ApiResponse<PublishedStatus>> response) {
        // The result is used without a null check before isPublished() is called.
        boolean isPublished = response.body().getResult().isPublished();
        activity.behLinkSheet.setChecked(isPublished);
        // isUpdating is cleared on success and on both failure paths alike.
        activity.isUpdating = false;
        AppUtils.setLoadingVisible(activity.getRootView(), false);
    }

    @Override
    public void onErrorMessage(String errorMessage) {
        activity.isUpdating = false;
        AppUtils.setLoadingVisible(activity.getRootView(), false);
        // On failure the switch is toggled back, because the server did not confirm the change.
        // Success leaves the switch as it is.
        activity.toggleSwitch();
    }

    @Override
    public void showServerError(Call<ApiResponse<PublishedStatus>> call, Response<ApiResponse<PublishedStatus>> rawResponse) {
        // Base error handling runs first, then the same reset as onErrorMessage.
        super.showServerError(call, rawResponse);
        activity.isUpdating = false;
        AppUtils.setLoadingVisible(activity.getRootView(), false);
        activity.toggleSwitch();
    }
}
