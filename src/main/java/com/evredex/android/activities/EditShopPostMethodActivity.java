/*
 * Edits an existing shipping method. onCreate loads the method from getShippingMethod() from the
 * server behind a loading state and shows the delete option. hasUnsavedChanges builds a
 * ShippingMethod from the form fields and compares it with originalMethod, both normalized by
 * copyShippingMethod. onSubmit sends updateShippingMethod only when that comparison finds a
 * difference and otherwise just closes.
 */
package com.evredex.android.activities;

import android.os.Bundle;
import android.view.View;

import com.evredex.android.R;

import app.ui2.AppUtils;
import app.model2.ShippingMethod;
import app.callbacks.ShopPostMethodLoadCallback;
import app.webservice.ShortTimeoutApiProvider;

import java.util.ArrayList;

public class EditShopPostMethodActivity extends BaseAddOrEditPostMethodActivity {

    /**
     * Loaded server copy used as the baseline for detecting edits; read only once isDataLoaded is
     * true.
     */
    public ShippingMethod originalMethod;

    public boolean isDataLoaded;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.setupToolbar(this, null, AppUtils.getStringRes(R.string.editShippingMethod), 0, true);
        ShippingMethod shippingMethod = getShippingMethod();
        // The load starts only when a shipping method was provided; the delete layout is shown
        // either way.
        if (shippingMethod != null) {
            AppUtils.setLoading(getRootView(), true);
            ShortTimeoutApiProvider.getApi().showShippingMethod(shippingMethod.getId())
                    .enqueue(new ShopPostMethodLoadCallback(this));
        }
        deleteMethodLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final boolean hasUnsavedChanges() {
        if (!isDataLoaded) {
            return false;
        }

        ShippingMethod oldMethod = copyShippingMethod(originalMethod);
        ShippingMethod newOne = new ShippingMethod();
        // The id is taken from the original, so it can never differ by itself.
        newOne.setId(originalMethod.getId());
        newOne.setTitle(titleEditText.getText().toString().trim());
        newOne.setDescription(descriptionEditText.getText().toString().trim());
        // The price text is read without its decimal formatting before parsing.
        newOne.setPrice(AppUtils.parseLongOrZero(price.getTextWithoutDecimalFormats()));
        newOne.setCities(selectedCities);
        // All-cities is true only when the destination adapter's selected value equals this fixed
        // label; onSubmit applies the same test to send 1 or 0.
        newOne.setAllCitiesSelected(destinationAdapter.selectedValue.equals("\u0647\u0645\u0647 \u0634\u0647\u0631\u0647\u0627"));
        newOne.setPublished(helper.enableCheckBox.isChecked());
        newOne.setFreightForward(freightForwardCheckBox.isChecked());
        // Both sides go through copyShippingMethod so they carry the same fields with the same
        // trimming.
        return AppUtils.notEqualAsJson(oldMethod, copyShippingMethod(newOne));
    }

    @Override
    public final void onSubmit() {
        if (hasUnsavedChanges()) {
            String title = android.support.v4.media.b_2.c(titleEditText);
            String description = android.support.v4.media.b_2.c(descriptionEditText);
            long price = getPrice();
            int allCitiesSelected =
                    destinationAdapter.selectedValue.equals("\u0647\u0645\u0647 \u0634\u0647\u0631\u0647\u0627") ? 1 : 0;
            ArrayList<Integer> cities = getSelectedCityIds();
            int published = getCheckedValue();
            // getShippingMethod() must be non-null here; hasUnsavedChanges is only true after data
            // has loaded, and the load needs a non-null method.
            int methodId = getShippingMethod().getId();
            int freightForward = getFreightForwardValue();

            sendRequest(ShortTimeoutApiProvider.getApi()
                    .updateShippingMethod(methodId, title, description, price, allCitiesSelected, published,
                            freightForward, cities));
        } else {
            finish();
        }
    }

    /**
     * Copies only the fields used for change detection; title and description pass through
     * trimToNull so both sides are normalized alike.
     */
    public final ShippingMethod copyShippingMethod(ShippingMethod shippingMethod) {
        ShippingMethod result = new ShippingMethod();
        result.setId(shippingMethod.getId());
        result.setTitle(AppUtils.trimToNull(shippingMethod.getTitle()));
        result.setDescription(AppUtils.trimToNull(shippingMethod.getDescription()));
        result.setPrice(shippingMethod.getPrice());
        result.setCities(shippingMethod.getCities());
        result.setAllCitiesSelected(shippingMethod.hasAllCitiesSelected());
        result.setPublished(shippingMethod.isPublished());
        result.setFreightForward(shippingMethod.isFreightForward());
        return result;
    }


}
