/*
 * Adds a customer, or edits the one passed in the "customerInfo" extra, with the name and phone
 * fields prefilled from the original values. The submit button and the back press both use
 * hasChanges against those originals. An unchanged edit just finishes; otherwise saveCustomer
 * validates, shows loading and queues an add or edit request whose result goes to
 * AddOrEditCustomerRequestCallback.
 */
package com.evredex.android.activities;

import android.os.Bundle;
import android.support.v4.media.b_2;
import android.view.View;
import android.widget.EditText;

import com.evredex.android.R;
import com.bumptech.glide.h_2;

import base.BaseActivity;
import app.callbacks.AddOrEditCustomerDialogListener;
import app.callbacks.AddOrEditCustomerRequestCallback;
import dialogs.ConfirmDialog;
import retrofit2.Call;
import app.model2.UserAccount;
import app.ui2.AppUtils;
import api.model.CustomerWrapper;
import app.webservice.ApiResponse;
import app.webservice.ShortTimeoutApiProvider;

import java.util.ArrayList;

public class AddOrEditCustomerActivity extends BaseActivity {
    public boolean isEditing = false;
    public EditText phoneEdit, nameEdit;
    public UserAccount customer;
    public AddOrEditCustomerActivity thisActivity;
    /**
     * The originals are captured once in onCreate, as empty strings in add mode, and serve as the
     * baseline for hasChanges.
     */
    public String originalPhone;
    public String originalName;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_edit_customer);
        phoneEdit = findViewById(R.id.edt_phone_number);
        nameEdit = findViewById(R.id.edt_name);
        thisActivity = AddOrEditCustomerActivity.this;
        // Null when the intent or the extra is missing, which puts the screen in add mode.
        customer = getIntent() != null && getIntent().getParcelableExtra("customerInfo") != null ?
                getIntent().getParcelableExtra("customerInfo") : null;
        isEditing = customer != null;
        originalName = isEditing ? customer.getName() : "";
        originalPhone = isEditing ? customer.getPhone() : "";
        nameEdit.setText(originalName);
        phoneEdit.setText(originalPhone);

        // In add mode every press tries to save, even with nothing typed; in edit mode an
        // unchanged form closes without a request.
        AppUtils.setPrimaryButton(isEditing ? AppUtils.getString(R.string.edit) : AppUtils.getString(R.string.submit), thisActivity, null, R.drawable.ripple_primary_r10, () -> {
            if (isEditing)
                if (!hasChanges())
                    thisActivity.finish();
                else
                    saveCustomer();
            else
                saveCustomer();
        });
        String toolbarTitle = (isEditing ? AppUtils.getString(R.string.editCustomer) : AppUtils.getString(R.string.addCustomer));
        AppUtils.setupToolbar(this, null, toolbarTitle, 0, true);
    }

    /**
     * Static helper returning the root view of the given activity's stored instance.
     */
    public static View getActivityView(AddOrEditCustomerActivity a) {
        return AppUtils.getRootView(a.thisActivity);
    }

    public final void saveCustomer() {
        ArrayList<EditText> inputs = new ArrayList<>();
        inputs.add(nameEdit);
        inputs.add(phoneEdit);
        // Valid only when all fields are filled and the phone passes validatePhone; because of
        // short-circuiting, the phone check runs only after the fill check succeeds.
        boolean isValid = !(!AppUtils.isAllFilled(inputs) ||
                !AppUtils.validatePhone(phoneEdit, thisActivity.getString(R.string.invalidNumber), thisActivity));
        if (isValid) {
            AppUtils.hideKeyboard(thisActivity);
            AppUtils.showLoading(AppUtils.getRootView(thisActivity), true);
            // Both calls send the phone through formatPhone, the same form that hasChanges
            // compares against originalPhone.
            Call<ApiResponse<CustomerWrapper>> request = isEditing ?
                    ShortTimeoutApiProvider.getApi().editCustomer(customer.getId(), b_2.c(nameEdit), AppUtils.formatPhone(phoneEdit.getText().toString().trim()))
                    : ShortTimeoutApiProvider.getApi().addCustomer(b_2.c(nameEdit), AppUtils.formatPhone(phoneEdit.getText().toString().trim()));
            request.enqueue(new AddOrEditCustomerRequestCallback(this));
        }
    }

    public final boolean hasChanges() {
        // In edit mode the name is compared trimmed and the phone after formatPhone, so input that
        // formats to the stored phone counts as unchanged. In add mode any non-blank field is a
        // change.
        return isEditing ? !originalName.equals(nameEdit.getText().toString().trim())
                || !originalPhone.equals(AppUtils.formatPhone(phoneEdit.getText().toString().trim())) :
                !(nameEdit.getText().toString().trim().isEmpty())
                        || !(phoneEdit.getText().toString().trim().isEmpty());
    }

    @Override
    public final void onBackPressed() {
        if (hasChanges())
            new ConfirmDialog(this, h_2.m(R.string.defaultExitDialogDescription), new AddOrEditCustomerDialogListener(this)).show();
        else
            super.onBackPressed();
    }
}
