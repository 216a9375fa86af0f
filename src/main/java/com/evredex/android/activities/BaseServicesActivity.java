/*
 * Edits a service on the shared add-or-edit product screen. onCreate swaps in a service price
 * holder and a ServiceModelAdapter over productModels, and findViews adds the
 * necessary-information field. saveItem saves only after all three checks pass, and
 * createProductRequest then sends the form through editService.
 */
package com.evredex.android.activities;

import android.os.Bundle;
import android.widget.EditText;

import com.evredex.android.R;

import app.adapters.ServiceModelAdapter;

import app.callbacks.ServicesRefreshCallback;

import retrofit2.Call;

import api.model.ProductHolder;

import app.ui2.AppUtils;
import app.ui2.ServicePriceHolder;

import app.webservice.ApiResponse;
import app.webservice.ShortTimeoutApiProvider;

import java.util.ArrayList;
import java.util.Map;

public class BaseServicesActivity extends BaseAddOrEditProductActivity {

    public EditText necessaryInfoInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaced after super.onCreate, so the service variants are the ones in use from here on.
        singleModel = new ServicePriceHolder(getLoadingView(), activity);
        modelsListAdapter = new ServiceModelAdapter(productModels, activity, new ServicesRefreshCallback(this));
        setModelsAdapter(modelsListAdapter);
        String title = AppUtils.getString(R.string.haveModelForThisServiceTitle);
        // Replaces the model question text with the service wording.
        haveModelTitleText.setText(title);
    }

    /**
     * The && chain stops at the first failing check, so later checks and saveProduct never run
     * once one fails.
     */
    public final void saveItem() {
        if (validateRequiredFields() && validateSingleOrModels() && validateModels()) {
            saveProduct();
        }
    }

    @Override
    public final void findViews() {
        super.findViews();
        necessaryInfoInput = (EditText) findViewById(R.id.edt_necessary_information);
    }

    /**
     * Service wording for the error message raised when the service has several models.
     */
    @Override
    public final String getEmptyModelErrorMessage() {
        return AppUtils.getString(R.string.invalidDiscountPriceStuffMultipleModelToastError);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_base_services;
    }

    /**
     * Service wording for the error message raised when the service has a single model.
     */
    @Override
    public final String getSingleModelErrorMessage() {
        return AppUtils.getString(R.string.invalidDiscountPriceStuffToastError);
    }

    @Override
    public final Call<ApiResponse<ProductHolder>> createProductRequest() {
        String productName = getProductName();
        int stateId = stateHelper.getCheckedState();
        String usagesText = getDescription();
        ArrayList<Integer> specifications = getSelectedCategoryIds();
        String necessaryInformation = android.support.v4.media.b_2.c(necessaryInfoInput);
        // A blank necessary-information field is sent as an empty string.
        necessaryInformation = !AppUtils.hasText(necessaryInformation) ? "" :
                necessaryInformation;
        Map<String, String> models = buildModelParams();
        // The model flag goes to the API as an int: 1 with models, 0 without.
        int isProductHaveModels = isHaveModel() ? 1 : 0;
        // getProductId selects the service being edited; the 1 after it is passed as it stands.
        return ShortTimeoutApiProvider.getApi().editService(getProductId(),
                1, productName, stateId, usagesText, necessaryInformation, specifications,
                isProductHaveModels, models);
    }
}
