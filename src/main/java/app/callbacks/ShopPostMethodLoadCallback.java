/*
 * Loads a saved post shipping method into the edit form. When the activity is still alive, a
 * successful reply hides the progress and fills in the title, description, price, published state
 * and city choice, then records a deep copy as the original. Any error hides the progress and
 * finishes the screen.
 */
package app.callbacks;

import com.evredex.android.activities.BaseAddOrEditPostMethodActivity;
import com.evredex.android.activities.EditShopPostMethodActivity;

import java.util.ArrayList;

import app.webservice.ApiResponse;
import app.webservice.BaseCallback;
import app.ui2.AppUtils;
import app.model2.City;
import app.model2.ShippingMethod;
import api.model.ShippingMethodWrapper;
import retrofit2.Call;
import retrofit2.Response;

public final class ShopPostMethodLoadCallback extends
        BaseCallback<ApiResponse<ShippingMethodWrapper>> {

    public final EditShopPostMethodActivity activity;

    public ShopPostMethodLoadCallback(final EditShopPostMethodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(Response<ApiResponse<ShippingMethodWrapper>> response) {
        final ShippingMethodWrapper wrapper = response.body().getResult();
        AppUtils.toggleProgress(activity.getRootView(), false);
        final ShippingMethod postMethod = wrapper.getShippingMethod();
        // The form is filled only for a live activity and a non-null method; otherwise the fields
        // stay as they were.
        if (AppUtils.isActivityAlive(activity.activity) && postMethod != null) {
            activity.titleEditText.setText(postMethod.getTitle());
            activity.descriptionEditText.setText(postMethod.getDescription());
            // Adding the price to the empty string turns it into text; for example, 25000 becomes
            // "25000".
            AppUtils.setNumberText("" + postMethod.getPrice(), activity.price);
            final boolean active = postMethod.isPublished();
            activity.helper.setEnabledState(active);
            if (postMethod.hasAllCitiesSelected()) {
                activity.selectAllCities();
            } else {
                activity.selectSpecificCities();
                // The selected list is cleared before the server's cities are added, so it matches
                // the reply instead of growing. The adapter is notified afterwards so the list is
                // redrawn.
                final ArrayList<City> list = postMethod.getCities();
                activity.selectedCities.clear();
                activity.selectedCities.addAll(list);
                activity.updateAddCitiesVisibility();
                activity.selectedCitiesAdapter.notifyDataSetChanged();
            }
            activity.setPriceEnabled(postMethod.isFreightForward());
        }
        // The loaded flag is set even when the form was not filled, such as for a null method or a
        // dead activity.
        activity.isDataLoaded = true;
        if (postMethod != null) {
            // keep an untouched copy to detect later edits
            activity.originalMethod = (ShippingMethod) AppUtils.deepCopy(postMethod);
        }
    }

    @Override
    public void onErrorMessage(String message) {
        final BaseAddOrEditPostMethodActivity postMethodActivity = activity;
        AppUtils.toggleProgress(postMethodActivity.getRootView(), false);
        postMethodActivity.activity.finish();
    }

    @Override
    public void showServerError(Call<ApiResponse<ShippingMethodWrapper>> call,
                                Response<ApiResponse<ShippingMethodWrapper>> response) {
        super.showServerError(call, response);
        final BaseAddOrEditPostMethodActivity postMethodActivity = activity;
        AppUtils.toggleProgress(postMethodActivity.getRootView(), false);
        postMethodActivity.activity.finish();
    }
}
