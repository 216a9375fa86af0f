/*
 * Handles the response to updating the shop's about-us text. A success whose result holds a
 * non-null about-us shows a changed toast, returns RESULT_OK with requestCode 16, and finishes the
 * screen through its instance field. A success with a null about-us does nothing here. Both error
 * paths hide the loading overlay on the window's root view so the form can be used again.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;

import com.evredex.android.R;
import com.evredex.android.activities.UpdateShopAboutUsActivity;

import api.model.ShopAboutUsParcel;
import app.ui2.AppUtils;
import app.webservice.ApiResponse;
import app.webservice.BaseCallback;
import retrofit2.Call;
import retrofit2.Response;

public final class UpdateAboutResponseCallback extends BaseCallback<ApiResponse<ShopAboutUsParcel>> {
    public final UpdateShopAboutUsActivity activity;

    public UpdateAboutResponseCallback(UpdateShopAboutUsActivity updateShopAboutUsActivity) {
        this.activity = updateShopAboutUsActivity;
    }

    @Override
    public void onSuccessResult(Response<ApiResponse<ShopAboutUsParcel>> response) {
        // A null about-us skips the toast, the result and finish, so the screen stays open.
        if (response.body().getResult().getShopAboutUs() != null) {
            UpdateShopAboutUsActivity updateShopAboutUsActivity = this.activity;
            int defaultCode = UpdateShopAboutUsActivity.DEFAULT_CODE;
            AppUtils.showToast(updateShopAboutUsActivity.getString(R.string.changed), updateShopAboutUsActivity);
            Intent intent = new Intent();
            intent.putExtra("requestCode", 16);
            // -1 is Activity.RESULT_OK; it is set before finish so the caller receives it.
            updateShopAboutUsActivity.setResult(-1, intent);
            updateShopAboutUsActivity.instance.finish();
        }
    }

    @Override
    public void onErrorMessage(String str) {
        Activity activity = this.activity;
        int defaultCode = UpdateShopAboutUsActivity.DEFAULT_CODE;
        // Clears loading on the decor view's root so the form can be edited and sent again.
        AppUtils.setLoading(activity.getWindow().getDecorView().getRootView(), false);
    }

    @Override
    public void showServerError(Call<ApiResponse<ShopAboutUsParcel>> call, Response<ApiResponse<ShopAboutUsParcel>> response) {
        super.showServerError(call, response);
        Activity activity = this.activity;
        int defaultCode = UpdateShopAboutUsActivity.DEFAULT_CODE;
        AppUtils.setLoading(activity.getWindow().getDecorView().getRootView(), false);
    }
}
