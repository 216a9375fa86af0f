/*
 * Adds a delivery address for a customer, or edits the one passed in the "customerAddress" extra,
 * using receiver fields plus province and city selectors held by a CityProvinceHolder. onCreate
 * prefills the form from a copy of the passed address and starts province loading. When editing,
 * it also preselects the stored province and city, while the screen shows a loading state that
 * setLoading later clears. Submitting validates the required fields, the phone, the city and the
 * optional postal code. If hasChanges finds the form differs from the baseline, an add or update
 * request is queued with an AddressSaveCallback; otherwise the screen finishes.
 */
package com.evredex.android.activities;

import android.os.Bundle;
import android.support.v4.media.b_2;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.b0_2;

import com.evredex.android.R;

import base.BaseActivity;
import app.callbacks.AddressActivityListener;
import callbacks.ExitConfirmListener;
import app.callbacks.AddressSaveCallback;
import retrofit2.Call;
import app.model2.Address;
import app.model2.City;
import app.model2.NamedItem;
import app.network.ProvinceLoader;
import app.ui2.AppUtils;
import app.ui2.CityProvinceHolder;
import app.ui2.DialogHelper;
import app.ui2.ProvinceCallback;
import api.model.CheckoutResult;
import app.webservice.ApiResponse;
import app.webservice.ShortTimeoutApiProvider;

import java.util.ArrayList;

public class AddOrEditCustomerAddressActivity extends BaseActivity {
    public EditText titleEdit, addressEdit, postalCodeEdit, descriptionEdit,
            receiverNameEdit, receiverPhoneEdit, receiverNumberEdit;
    /**
     * Copy of the passed address. Non-null means edit mode, and it is both the baseline for
     * hasChanges and the id source for updates.
     */
    public Address existingAddress;
    public CityProvinceHolder cityProvinceHolder;
    /**
     * isLoading and isLoaded gate when setLoading removes the loading state, and isLoading also
     * decides whether a back press with changes shows the exit dialog.
     */
    public boolean isLoading, isLoaded, isSaving;

    public AddOrEditCustomerAddressActivity thisActivity;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Fixed in onCreate from the extra; it picks the toolbar title, request type, exit message and
     * hasChanges baseline, while isEditing checks existingAddress instead.
     */
    public boolean hasAddressFromIntent = false;
    public TextView addressTitleText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_customer_address);
        thisActivity = this;
        hasAddressFromIntent = getAddressFromIntent() != null;
        addressTitleText = findViewById(R.id.txt_addressTitle);
        final LinearLayout addressFieldRequired = findViewById(R.id.li_recevier_address_required);
        final LinearLayout nameFieldRequired = findViewById(R.id.li_recevier_name_required);
        final LinearLayout phoneFieldRequired = findViewById(R.id.li_recevier_phone_required);
        titleEdit = findViewById(R.id.edt_title);
        receiverPhoneEdit = findViewById(R.id.edt_receiver_phone_number);
        descriptionEdit = findViewById(R.id.edt_receiver_description);
        receiverNameEdit = findViewById(R.id.edt_receiver_name);
        postalCodeEdit = findViewById(R.id.edt_receiver_postal_code);
        receiverNumberEdit = findViewById(R.id.edt_receiver_number);
        addressEdit = findViewById(R.id.edt_receiver_address);
        // The form starts in a loading state, which setLoading clears later.
        AppUtils.setLoadingState(AppUtils.getRootView(thisActivity), true);

        cityProvinceHolder = new CityProvinceHolder(AppUtils.getRootView(thisActivity), thisActivity, new AddressActivityListener(this));
        Address customerAddress = getAddressFromIntent();
        if (customerAddress != null){
            // The baseline is a copy made with copyParcelable, a separate object from the one read
            // from the intent.
            existingAddress = (Address)
                    AppUtils.copyParcelable(customerAddress);
            addressEdit.setText(customerAddress.getAddress());
            descriptionEdit.setText(customerAddress.getDescription());
            receiverNameEdit.setText(customerAddress.getReceiverName());
            receiverPhoneEdit.setText(customerAddress.getReceiverTel());
            receiverNumberEdit.setText(customerAddress.getReceiverPhone());
            postalCodeEdit.setText(customerAddress.getPostalCode());
            titleEdit.setText(customerAddress.getTitle());
            addressTitleText.setText(customerAddress.getTitle());
        }
        else {
            // A new address gets a default heading numbered one past the existing count. An
            // addressSize of 2 shows the address label followed by 3; a missing intent or extra
            // gives 1.
            int addressNumber = getIntent() != null ? getIntent().getIntExtra("addressSize", 0) : 0;
            addressNumber++;
            addressTitleText.setText(AppUtils.getString(R.string.addressWithoutColon) + " " + addressNumber);
        }

        AppUtils.setupToolbar(this, null, hasAddressFromIntent ? AppUtils.getString(R.string.editAddress) : AppUtils.getString(R.string.addAddress), 0, true);
        AppUtils.setPrimaryButton(AppUtils.getString(R.string.submit), this, null, R.drawable.ripple_primary_r10, () -> {
            ArrayList<EditText> requiredInputs = new ArrayList<>();
            requiredInputs.add(receiverNameEdit);
            requiredInputs.add(addressEdit);
            requiredInputs.add(receiverNumberEdit);
            // Checks run left to right and stop at the first failure: required fields, receiver
            // mobile, a selected city, and the postal code only when b0_2.g on its field returns
            // non-zero.
            boolean isValid = AppUtils.isAllFilled(requiredInputs) &&
                    AppUtils.validatePhone(receiverNumberEdit, getString(R.string.recipientPhoneInvalid), thisActivity) && cityProvinceHolder.citySelector.isCitySelected()
                    && (b0_2.g(postalCodeEdit) != 0 ? AppUtils.validatePostalCode(postalCodeEdit, thisActivity) : true);
            if (isValid) {
                if (hasChanges()) {
                    AppUtils.showLoading(AppUtils.getRootView(thisActivity), true);
                    int cityId = cityProvinceHolder.citySelector.selectedCityId;
                    String title = b_2.c(titleEdit);
                    String receiverName = b_2.c(receiverNameEdit);
                    // The receiver number is sent through formatPhone, while the other fields go
                    // through b_2.c.
                    String receiverPhone = AppUtils.formatPhone(receiverNumberEdit.getText().toString().trim());
                    String receiverTel = b_2.c(receiverPhoneEdit);
                    String postalCode = b_2.c(postalCodeEdit);
                    String address = b_2.c(addressEdit);
                    String description = b_2.c(descriptionEdit);
                    // Updates target the copied address's id; new addresses are attached to the
                    // "customerId" extra, or 0 when it is absent.
                    Call<ApiResponse<CheckoutResult>> call = hasAddressFromIntent ?
                            ShortTimeoutApiProvider.getApi().updateCustomerAddress(existingAddress.getId(), cityId, title, receiverName, receiverPhone, receiverTel, postalCode, address, description)
                            : ShortTimeoutApiProvider.getApi().addCustomerAddress(getIntent() != null ? getIntent().getIntExtra("customerId", 0) : 0
                            , cityId, title, receiverName, receiverPhone, receiverTel, postalCode, address, description);
                    call.enqueue(new AddressSaveCallback(thisActivity));
                } else {
                    finish();
                }
            }
        });
        // Provinces are requested on every screen; the result goes to a ProvinceCallback bound to
        // the province selector.
        ProvinceLoader.loadProvinces(new ProvinceCallback(cityProvinceHolder.provinceSelector));
        // Edit mode preselects the stored province and city, then loads cities for the province
        // selector's selectedProvinceId with false as the second argument. The stored city must
        // have a non-null province.
        if (isEditing()) {
            Address a = existingAddress;
            CityProvinceHolder h = cityProvinceHolder;
            NamedItem province = a.getCity().getProvince();
            h.provinceSelector.showProvince(province);
            h.showCity(a.getCity());
            h.citySelector.loadCities(h.provinceSelector.selectedProvinceId, false);
        }
    }

    /**
     * Clears the loading state. In edit mode this happens only once both isLoaded and isLoading
     * are true, and in add mode once isLoading is true; otherwise the call does nothing.
     */
    public static void setLoading(AddOrEditCustomerAddressActivity a) {
        if (a.isEditing()) {
            if (a.isLoaded && a.isLoading)
                AppUtils.setLoadingState(a.findViewById(android.R.id.content).getRootView(), false);
        } else {
            if (a.isLoading)
                AppUtils.setLoadingState(AppUtils.getRootView(a.thisActivity), false);
        }
    }

    public final boolean isEditing() {
        return existingAddress != null;
    }

    public final boolean hasChanges() {
        // The baseline is the normalized stored address when editing. When adding, it is an
        // address with null fields and city and province ids of 0.
        Address copiedAddress = hasAddressFromIntent ? copyAddress(existingAddress) : new Address();
        if (!hasAddressFromIntent){
            copiedAddress.setTitle(null);
            copiedAddress.setReceiverName(null);
            copiedAddress.setReceiverPhone(null);
            copiedAddress.setReceiverTel(null);
            copiedAddress.setPostalCode(null);
            copiedAddress.setCity(new City(0));
            copiedAddress.getCity().setProvince(new NamedItem(0));
            copiedAddress.setAddress(null);
            copiedAddress.setDescription(null);
        }
        // The current form is built the same way and normalized with copyAddress, so trimToNull
        // applies equally to both sides, and the city and province are compared by id only.
        // Example: in add mode, picking a city whose id is not 0 makes the city ids differ, so the
        // JSON forms differ and the result is true.
        Address address = new Address();
        address.setTitle(titleEdit.getText().toString());
        address.setReceiverName(receiverNameEdit.getText().toString().trim());
        address.setReceiverPhone(receiverNumberEdit.getText().toString().trim());
        address.setReceiverTel(receiverPhoneEdit.getText().toString().trim());
        address.setPostalCode(postalCodeEdit.getText().toString().trim());
        address.setCity(new City(cityProvinceHolder.citySelector.selectedCityId));
        address.getCity().setProvince(new NamedItem(cityProvinceHolder.provinceSelector.selectedProvinceId));
        address.setAddress(addressEdit.getText().toString().trim());
        address.setDescription(descriptionEdit.getText().toString().trim());
        return AppUtils.notEqualAsJson(copiedAddress, copyAddress(address));
    }

    /**
     * Returns an empty Address for null input. Otherwise it keeps the text fields passed through
     * trimToNull plus new City and NamedItem objects carrying only the ids, so the input's city
     * and that city's province must be non-null.
     */
    public final Address copyAddress(Address address) {
        Address copiedAddress = new Address();
        if (address != null) {
            copiedAddress.setTitle(app.utils.AppUtils.trimToNull(address.getTitle()));
            copiedAddress.setReceiverName(app.utils.AppUtils.trimToNull(address.getReceiverName()));
            copiedAddress.setReceiverPhone(app.utils.AppUtils.trimToNull(address.getReceiverPhone()));
            copiedAddress.setReceiverTel(app.utils.AppUtils.trimToNull(address.getReceiverTel()));
            copiedAddress.setPostalCode(app.utils.AppUtils.trimToNull(address.getPostalCode()));
            copiedAddress.setCity(new City(address.getCity().getId()));
            copiedAddress.getCity().setProvince(new NamedItem(address.getCity().getProvince().getId()));
            copiedAddress.setAddress(app.utils.AppUtils.trimToNull(address.getAddress()));
            copiedAddress.setDescription(app.utils.AppUtils.trimToNull(address.getDescription()));
        }
        return copiedAddress;
    }

    public final Address getAddressFromIntent(){
        Address address = null;
        if (getIntent() != null){
            address = getIntent().getParcelableExtra("customerAddress");
        }
        return address;
    }

    @Override
    public final void onBackPressed() {
        // With changes, the exit dialog appears only while isLoading is true; with changes and
        // isLoading false, the press has no effect.
        boolean hasChanges = hasChanges();
        if (hasChanges) {
            if (isLoading)
                DialogHelper.showConfirmDialog(
                        thisActivity,
                        hasAddressFromIntent ? R.string.defaultExitDialogDescription : R.string.exitWithoutRegisterData,
                        new ExitConfirmListener(this));
        } else {
            super.onBackPressed();
        }
    }
}
