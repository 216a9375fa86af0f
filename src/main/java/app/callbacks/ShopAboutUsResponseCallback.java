/*
 * Fills the about-us screen from the server. A success writes the text and two empty-state strings
 * into their views while the screen is alive, then shows either the text layout or the empty
 * layout. The progress view is hidden afterwards even when the screen is gone. A server error or
 * error message hides progress and closes the screen.
 */
package app.callbacks;

import android.view.View;

import com.evredex.android.activities.ShopAboutUsActivity;

import api.model.ShopAboutUsParcel;
import app.model.EmptyState;
import app.ui2.AppUtils;
import app.webservice.ApiResponse;
import app.webservice.BaseCallback;
import retrofit2.Call;
import retrofit2.Response;

public final class ShopAboutUsResponseCallback extends BaseCallback<ApiResponse<ShopAboutUsParcel>> {
    public final ShopAboutUsActivity activity;

    public ShopAboutUsResponseCallback(ShopAboutUsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void showServerError(Call<ApiResponse<ShopAboutUsParcel>> call, Response<ApiResponse<ShopAboutUsParcel>> response) {
        super.showServerError(call, response);
        AppUtils.setProgressVisible(this.activity.getRootView(), false);
        activity.currentActivity.finish();
    }

    @Override
    public void onErrorMessage(String message) {
        AppUtils.setProgressVisible(this.activity.getRootView(), false);
        activity.currentActivity.finish();
    }

    @Override
    public void onSuccessResult(Response<ApiResponse<ShopAboutUsParcel>> response) {
        ShopAboutUsParcel result = response.body().getResult();
        EmptyState emptyState = result.getShopAboutUs();

        if (AppUtils.isActivityAlive(activity.currentActivity)) {
            // emptyTitleView gets getTitleEmpty and emptyDescView gets getDescriptionEmpty,
            // through the locals phone and address.
            String address = emptyState.getDescriptionEmpty();
            String phone = emptyState.getTitleEmpty();
            String description = emptyState.getText();
            activity.aboutText.setText(description);
            activity.emptyTitleView.setText(phone);
            activity.emptyDescView.setText(address);
            // Only a null text chooses the empty layout; an empty but non-null string still shows
            // the description layout.
            if (description == null) {
                activity.emptyLayout.setVisibility(View.VISIBLE);
                activity.descriptionLayout.setVisibility(View.GONE);
            } else {
                activity.emptyLayout.setVisibility(View.GONE);
                activity.descriptionLayout.setVisibility(View.VISIBLE);
            }
        }

        AppUtils.setProgressVisible(this.activity.getRootView(), false);
    }
}
