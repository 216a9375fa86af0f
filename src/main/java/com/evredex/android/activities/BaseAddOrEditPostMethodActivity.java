/*
 * Drives a form for creating or editing a shipping method: a title, a description, a price that
 * the freight-forward checkbox can replace with zero, and a destination that is either all cities
 * or a chosen list of cities. onCreate binds the views, builds the two-option destination grid and
 * the chip list of selected cities, and wires the submit button so onSubmit runs only after
 * validateInput passes. Cities are picked in two steps: a province dialog, then a city dialog for
 * that province that receives the current selectedCities list. updateDestinationMode switches the
 * layout between the two destination modes based on whether any city is selected. sendRequest
 * sends a prepared call and, on success, returns RESULT_OK with requestCode 20 and closes the
 * screen.
 */
package com.evredex.android.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredex.android.R;
import com.evredex.android.utils.EditTextWithDecimalPoint;
import com.google.android.flexbox.FlexboxLayoutManager;

import app.model2.City;
import app.model2.NamedItem;
import app.model2.ShippingMethod;

import app.adapters.CitiesAdapter;
import app.adapters.StringItemsAdapter;

import app.callbacks.BaseAddOrEditPostMethodBindingListener;
import app.callbacks.BaseAddOrEditPostMethodListener;
import callbacks.DestinationListener;
import callbacks.ExitConfirmListener;
import app.callbacks.ShippingMethodDeleteListener;

import app.invoice.sheets.CityPickerDialog;
import app.invoice.sheets.ProvinceDialog;

import retrofit2.Call;
import retrofit2.Response;

import app.ui2.AppUtils;
import app.ui2.DialogHelper;
import app.ui2.ToggleCheckBoxes;

import app.webservice.AccountInfo;
import app.webservice.ApiResponse;
import app.webservice.BaseCallback;

import java.util.ArrayList;

/**
 * Handles its own clicks for the freight-forward box, the delete row and the add-cities button
 * through onClick.
 */
public class BaseAddOrEditPostMethodActivity extends androidx.appcompat.app.AppCompatActivity implements View.OnClickListener {
    public EditText titleEditText;
    public EditText descriptionEditText;
    public TextView addCitiesButton;
    public RecyclerView destinationRecycler;
    public StringItemsAdapter destinationAdapter;
    public RecyclerView selectedCitiesRecycler;
    /**
     * Holds this same instance, for use inside the lambdas and anonymous callbacks below.
     */
    public BaseAddOrEditPostMethodActivity activity;
    public CheckBox freightForwardCheckBox;
    public LinearLayout deleteMethodLayout;
    /**
     * Price input; validateInput and getPrice read its digits with decimal formatting removed and
     * pass them to Long.parseLong.
     */
    public EditTextWithDecimalPoint price;
    public TextView priceTitle;
    public ToggleCheckBoxes helper;
    public CitiesAdapter selectedCitiesAdapter;
    /**
     * Reset to false each time the province picker opens, and set to true once a province is
     * picked in it.
     */
    public boolean citiesSelected;
    /**
     * Backing list of the selected-cities adapter; its emptiness decides the destination mode in
     * updateDestinationMode and the add-cities button visibility.
     */
    public ArrayList<City> selectedCities = new ArrayList<>();
    public FrameLayout selectCitiesParent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_or_edit_shop_post_method);
        activity = this;
        priceTitle = findViewById(R.id.txt_priceTitle);
        freightForwardCheckBox = findViewById(R.id.cb_freightForward);
        deleteMethodLayout = findViewById(R.id.ll_deleteMethod);
        titleEditText = findViewById(R.id.edt_title);
        price = findViewById(R.id.edt_price);
        descriptionEditText = findViewById(R.id.edt_description);
        destinationRecycler = findViewById(R.id.rec_destination);
        selectedCitiesRecycler = findViewById(R.id.rec_selectedCities);
        addCitiesButton = findViewById(R.id.txt_addCities);
        selectCitiesParent = findViewById(R.id.frm_selectCitiesParent);
        deleteMethodLayout.setOnClickListener(this);
        addCitiesButton.setOnClickListener(this);
        freightForwardCheckBox.setOnClickListener(this);

        // The two destination labels; the adapter's selectedValue holds the chosen one and is
        // compared against fixed literals in validateInput and getSelectedCityIds.
        ArrayList<String> methods = new ArrayList<>();
        methods.add(AppUtils.getString(R.string.allCities));
        methods.add(AppUtils.getString(R.string.specificCities));
        destinationAdapter = new StringItemsAdapter(this, methods, new DestinationListener(this));
        destinationRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        destinationRecycler.setAdapter(destinationAdapter);
        selectedCitiesAdapter = new CitiesAdapter(selectedCities, new BaseAddOrEditPostMethodListener(this));
        // Flexbox lays the selected city chips out in wrapping rows instead of one fixed column.
        selectedCitiesRecycler.setLayoutManager(new FlexboxLayoutManager(activity));
        selectedCitiesRecycler.setAdapter(selectedCitiesAdapter);
        // getCheckedValue later reads this helper's enableCheckBox; it starts in the disabled
        // state.
        helper = new ToggleCheckBoxes(activity, getRootView());
        helper.setEnabledState(false);

        // Starts with no destination chosen, so validateInput rejects a submit until one is
        // picked.
        setDestinationFilter(null);

        AppUtils.setupButton(AppUtils.getString(R.string.submit), activity, null, R.drawable.ripple_primary_r15,
                () -> {
                    if (validateInput()) {
                        onSubmit();
                    }
                });
        updateAddCitiesVisibility();
    }

    /**
     * Runs its checks in order: the required fields (price only when freight-forward is off, plus
     * the title), then a non-zero price, then a chosen destination, then at least one city in
     * specific-cities mode. Each check after the field check shows its own toast and returns
     * false. For example, with freight-forward off and the price at 0, the field check passes but
     * the price test fails with invalidPriceError.
     */
    private boolean validateInput() {
        ArrayList<EditText> inputs = new ArrayList<>();
        if (!freightForwardCheckBox.isChecked()) {
            inputs.add(price);
        }
        inputs.add(titleEditText);
        if (AppUtils.validateFields(inputs)) {
            // With freight-forward on, the price is never parsed; onClick has set the field to "0"
            // in that case.
            if (freightForwardCheckBox.isChecked()
                    || Long.parseLong(price.getTextWithoutDecimalFormats()) != 0) {
                String destenation = destinationAdapter.selectedValue;
                if (destenation != null) {
                    // This is the same literal that selectSpecificCities stores, so the empty-list
                    // rejection applies only in specific-cities mode.
                    if ((destenation.equals("\u0634\u0647\u0631\u0647\u0627\u06cc \u062e\u0627\u0635")
                            && selectedCitiesAdapter.getItemCount() == 0)) {
                        AppUtils.showToast(AppUtils.getString(R.string.pleaseChooseSpecificCities), activity);
                        return false;
                    }
                    return true;
                } else {
                    AppUtils.showToast(AppUtils.getString(R.string.pleaseChooseDestenationCitiesError), activity);
                    return false;
                }
            } else {
                AppUtils.showToast(AppUtils.getString(R.string.invalidPriceError), activity);
                return false;
            }
        }
        return false;
    }

    /**
     * Empty hook, called by the submit button only after validateInput returns true.
     */
    public void onSubmit(){

    }
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cb_freightForward:
                // Passes the box's new checked state; setPriceEnabled also sets the box to that
                // same value.
                setPriceEnabled(freightForwardCheckBox.isChecked());
                if (!freightForwardCheckBox.isChecked()) {
                    AppUtils.hideKeyboard(price, activity);
                    price.setText("");
                } else {
                    // Writing "0" makes the field agree with getPrice, which returns 0 whenever
                    // freight-forward is checked.
                    price.setText("0");
                }
                break;
            case R.id.ll_deleteMethod:
                // Asks for confirmation before deleting; the outcome is handled by
                // ShippingMethodDeleteListener.
                DialogHelper.showPartnerDialog(
                        activity,
                        com.bumptech.glide.g_2.createDeleteDialog(R.string.wannaDeletingPostalMethodTitle),
                        new ShippingMethodDeleteListener(this)
                );
                break;
            case R.id.txt_addCities:
                showProvincePicker();
                break;
        }
    }

    /**
     * Passing true dims the price and its title to 30% opacity and locks the field, which is
     * freight-forward mode. Passing false restores full opacity and editing. In both cases the
     * checkbox is set to the argument, so the box and the field stay in step.
     */
    public final void setPriceEnabled(boolean enabled) {
        if (enabled) {
            priceTitle.setAlpha(0.3f);
            price.setAlpha(0.3f);
            price.setEnabled(false);
        } else {
            priceTitle.setAlpha(1);
            price.setAlpha(1);
            price.setEnabled(true);
        }
        freightForwardCheckBox.setChecked(enabled);
    }

    /**
     * Opens the province dialog first, and the city dialog only after a province has been chosen
     * in it.
     */
    public final void showProvincePicker() {
        citiesSelected = false;
        // Once a province is picked, the city picker for that province is opened
        ProvinceDialog.ProvinceListener selectListener =
                selected -> {
                    // The province dialog hands back an untyped value, which is cast to NamedItem
                    // here.
                    NamedItem province = (NamedItem) selected;
                    citiesSelected = true;
                    ArrayList<City> cities = selectedCities;
                    BaseAddOrEditPostMethodBindingListener citiesListener =
                            new BaseAddOrEditPostMethodBindingListener(this, province);
                    CityPickerDialog cityPicker = new CityPickerDialog();
                    cityPicker.host = citiesListener;
                    Bundle cityArguments = new Bundle();
                    cityArguments.putParcelable("province", province);
                    // Sends the current selection under "selectedCities" together with the chosen
                    // province.
                    cityArguments.putSerializable("selectedCities", cities);
                    cityPicker.setArguments(cityArguments);
                    cityPicker.show(activity.getSupportFragmentManager(), null);
                };
        ProvinceDialog provinceDialog = new ProvinceDialog();
        Bundle arguments = new Bundle();
        arguments.putInt("selectedProvinceId", 0);
        provinceDialog.listener = selectListener;
        provinceDialog.setArguments(arguments);
        provinceDialog.show(activity.getSupportFragmentManager(), provinceDialog.getTag());
    }

    public final View getRootView() {
        return AppUtils.getRootView(activity);
    }

    /**
     * Reports the helper's enable checkbox as 1 or 0.
     */
    public final int getCheckedValue() {
        return helper.enableCheckBox.isChecked() ? 1 : 0;
    }

    public final int getFreightForwardValue() {
        return freightForwardCheckBox.isChecked() ? 1 : 0;
    }

    /**
     * Shows the add-cities button only while at least one city is selected; when the list is empty
     * it stays hidden.
     */
    public final void updateAddCitiesVisibility() {
        if (selectedCities.size() == 0) {
            addCitiesButton.setVisibility(View.GONE);
        } else {
            addCitiesButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the loading overlay, then enqueues the call. On success the overlay is left up because
     * the activity finishes; either error path hides it so the form can be used again.
     */
    public final void sendRequest(Call<ApiResponse<AccountInfo>> call) {
        AppUtils.showLoading(getRootView(), true);
        call.enqueue(new BaseCallback<ApiResponse<AccountInfo>>() {
            @Override
            public void onSuccessResult(Response response) {
                // If the activity is no longer valid, nothing happens and no result is set.
                if (AppUtils.isActivityValid(activity)) {
                    Intent data = new Intent();
                    data.putExtra("requestCode", 20);
                    activity.setResult(RESULT_OK, data);
                    activity.finish();
                }
            }

            @Override
            public void onErrorMessage(String error) {
                AppUtils.showLoading(getRootView(), false);
            }

            @Override
            public void showServerError(Call<ApiResponse<AccountInfo>> call, Response<ApiResponse<AccountInfo>> response) {
                super.showServerError(call, response);
                AppUtils.showLoading(getRootView(), false);
            }
        });
    }

    /**
     * Returns 0 in freight-forward mode; otherwise it parses the unformatted digits, which
     * validateInput has already required to be non-zero.
     */
    public final long getPrice() {
        return freightForwardCheckBox.isChecked() ? 0 :
                Long.parseLong(price.getTextWithoutDecimalFormats());
    }

    public final ShippingMethod getShippingMethod() {
        // getParcelableExtra returns null when the intent has no "shippingMethod" extra.
        return getIntent().getParcelableExtra("shippingMethod");
    }

    /**
     * Always true here, so onBackPressed always shows the exit confirmation.
     */
    public boolean hasUnsavedChanges() {
        return true;
    }

    @Override
    public final void onBackPressed() {
        if (hasUnsavedChanges()) {
            DialogHelper.showConfirmDialog(
                    activity,
                    R.string.defaultExitDialogDescription,
                    new ExitConfirmListener(this)
            );
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Collects city ids only when the specific-cities literal is selected; for any other value it
     * returns an empty list.
     */
    public final ArrayList<Integer> getSelectedCityIds() {
        ArrayList<Integer> cityIds = new ArrayList<>();
        if (destinationAdapter.selectedValue.equals("\u0634\u0647\u0631\u0647\u0627\u06cc \u062e\u0627\u0635")) {
            for (City city : selectedCities) {
                cityIds.add(city.getId());
            }
        }
        return cityIds;
    }

    /**
     * Passing null clears the choice; notifyDataSetChanged redraws the grid so its highlight
     * follows the new value.
     */
    public final void setDestinationFilter(String filter) {
        destinationAdapter.selectedValue = filter;
        destinationAdapter.notifyDataSetChanged();
    }

    /**
     * An empty selection falls back to all-cities mode; one or more cities switches to
     * specific-cities mode.
     */
    public static void updateDestinationMode(BaseAddOrEditPostMethodActivity activity) {
        if (activity.selectedCities.isEmpty()) {
            activity.selectAllCities();
        } else {
            activity.selectSpecificCities();
        }
    }

    /**
     * Removes the container's background and padding, and hides both the add button and the city
     * list.
     */
    public final void selectAllCities() {
        setDestinationFilter("\u0647\u0645\u0647 \u0634\u0647\u0631\u0647\u0627");
        selectCitiesParent.setBackgroundResource(0);
        AppUtils.applyPadding(activity, selectCitiesParent, 0, 0, 0);
        addCitiesButton.setVisibility(View.GONE);
        selectedCitiesRecycler.setVisibility(View.GONE);
    }

    /**
     * Gives the container a shadow background and 12 padding, shows the city list, then sets the
     * add button and the selected value to match specific-cities mode.
     */
    public final void selectSpecificCities() {
        selectCitiesParent.setBackgroundResource(R.drawable.container_shadow_r10);
        AppUtils.applyPadding(activity, selectCitiesParent, 12, 12, 12);
        updateAddCitiesVisibility();
        selectedCitiesRecycler.setVisibility(View.VISIBLE);
        setDestinationFilter("\u0634\u0647\u0631\u0647\u0627\u06cc \u062e\u0627\u0635");
    }
}
