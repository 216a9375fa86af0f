/*
 * Adds a shipping method through BaseAddOrEditPostMethodActivity, with the delete row hidden and
 * price input initially disabled. onSubmit sends the form values to addShippingMethod.
 * hasUnsavedChanges treats any entered field, set flag or chosen destination as a change.
 */
package com.evredex.android.activities;

import android.os.Bundle;
import android.support.v4.media.b_2;
import android.view.View;

import com.evredex.android.R;

import retrofit2.Call;
import app.ui2.AppUtils;
import app.webservice.AccountInfo;
import app.webservice.ApiResponse;
import app.webservice.ShortTimeoutApiProvider;

import java.util.ArrayList;

public class AddShopPostMethodActivity extends BaseAddOrEditPostMethodActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.setupToolbar(this, null, AppUtils.getString(R.string.addShippingMethod), 0, true);
        deleteMethodLayout.setVisibility(View.GONE);
        setPriceEnabled(false);
    }

    @Override
    public final void onSubmit() {
        String methodName = b_2.c(titleEditText);
        String methodDescription = b_2.c(descriptionEditText);
        long price = getPrice();
        // All cities are requested when the destination adapter's selected value equals this fixed
        // text; selectedValue must be non-null here.
        boolean isAllCitiesSelected = destinationAdapter.selectedValue.equals("\u0647\u0645\u0647 \u0634\u0647\u0631\u0647\u0627");
        ArrayList<Integer> selectedCities = getSelectedCityIds();
        int isFreeShipping = getCheckedValue();
        int canForward = getFreightForwardValue();
        Call<ApiResponse<AccountInfo>> call = ShortTimeoutApiProvider.getApi().addShippingMethod(methodName, methodDescription, price, isAllCitiesSelected ? 1 : 0, isFreeShipping, canForward, selectedCities);
        sendRequest(call);
    }

    @Override
    public final boolean hasUnsavedChanges() {
        if (!titleEditText.getText().toString().trim().isEmpty())
            return true;
        if (!descriptionEditText.getText().toString().trim().isEmpty())
            return true;
        if (!price.getText().toString().trim().isEmpty())
            return true;
        // Flags count as changes only when set to 1.
        if (getCheckedValue() == 1)
            return true;
        if (getFreightForwardValue() == 1)
            return true;
        // Any non-null destination selection counts as a change, whatever its value.
        if (destinationAdapter.selectedValue != null)
            return true;
        return false;
    }
}
