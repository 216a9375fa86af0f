/*
 * Screen for adding or editing a product that is sold by unit, built on the shared add/edit
 * product base. onCreate sets up a unit picker, a single-price holder and a model list adapter.
 * saveItem checks the form and then hands off to the base's saveProduct. createProductRequest
 * collects the name, checked state, unit, description, categories and model parameters into one
 * editStuff call. setModel gives a picked unit to both the single-price holder and the model
 * adapter, so both pricing paths use the same unit.
 */
package app.callbacks;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.evredex.android.R;
import com.evredex.android.activities.BaseAddOrEditProductActivity;
import com.evredex.android.utils.MyApplication;

import api.model.ProductHolder;
import app.adapters.StuffModelAdapter;
import app.model2.Choice;
import app.ui2.AppUtils;
import app.ui2.UnitPriceHolder;
import app.ui2.WeightUnitPicker;
import app.webservice.ApiResponse;
import app.webservice.ShortTimeoutApiProvider;

import java.util.ArrayList;
import java.util.Map;
import retrofit2.Call;

public class AddOrEditProductStuffActivity extends BaseAddOrEditProductActivity {
    /**
     * Holds the chosen unit; saveItem treats a unit id of 0 as no unit picked.
     */
    public WeightUnitPicker unitSelector;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((LinearLayout) this.findViewById(R.id.li_select_product_unit)).setOnClickListener(this);
        // Built after super.onCreate, because it needs the loading view and activity that the base
        // has set up.
        this.unitSelector = new WeightUnitPicker(this.getLoadingView(), this.activity);
        this.singleModel = new UnitPriceHolder(this.getLoadingView(), this.activity);
        // Unit selection events go to a listener that holds this activity.
        this.unitSelector.listener = new ContextHolderListener(this);
        // The adapter works on the base's productModels list; its ProductModelListener refreshes
        // labels when a row asks to be removed.
        this.modelsListAdapter = new StuffModelAdapter(this.productModels, this.activity, new ProductModelListener(this));
        this.setModelsAdapter(this.modelsListAdapter);
        String string = AppUtils.getString(R.string.haveModelForThisProductTitle);
        this.haveModelTitleText.setText(string);
    }

    @Override
    public final String getEmptyModelErrorMessage() {
        return AppUtils.getString(R.string.invalidDiscountPriceStuffMultipleModelToastError);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_base_stuff;
    }

    @Override
    public final String getSingleModelErrorMessage() {
        return AppUtils.getString(R.string.invalidDiscountPriceStuffToastError);
    }

    @Override
    public final Call<ApiResponse<ProductHolder>> createProductRequest() {
        String productName = this.getProductName();
        int id = this.stateHelper.getCheckedState();
        int unitId = this.unitSelector.getUnitId();
        String description = getDescription();
        ArrayList<Integer> categoryIdList = this.getSelectedCategoryIds();
        Map<String, String> productModels = buildModelParams();
        // The API takes the has-model flag as 1 or 0, not as a boolean.
        int isModel = isHaveModel() ? 1 : 0;
        return ShortTimeoutApiProvider.getApi().editStuff(this.getProductId(), 0, productName, id, description, unitId, categoryIdList, isModel, productModels);
    }

    public final void saveItem() {
        // Checks run in order and stop at the first failure: required fields, then a chosen unit,
        // then single-price or model validation. saveProduct runs only when all of them pass.
        if (this.validateRequiredFields()) {
            // A unit id of 0 shows a toast and saves nothing.
            if (this.unitSelector.getUnitId() == 0) {
                AppUtils.showToast(MyApplication.appContext.getString(R.string.productUnitToastError), activity);
            } else if (this.validateSingleOrModels() && this.validateModels()) {
                this.saveProduct();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The base handles its own views first; this adds the unit row.
        super.onClick(view);
        if (view.getId() == R.id.li_select_product_unit) {
            this.unitSelector.showUnitPicker();
        }
    }

    /**
     * A null choice is ignored, so both the single holder and the model adapter keep their
     * previous unit.
     */
    public final void setModel(Choice choice) {
        if (choice != null) {
            this.singleModel.unit = choice;
            ((StuffModelAdapter) modelsListAdapter).model = choice;
        }
    }
}
