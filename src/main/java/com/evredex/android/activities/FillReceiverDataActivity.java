/*
 * Form for entering or editing the receiver address of an invoice. When the "invoice" extra
 * carries an address, the fields are prefilled and a trimmed copy is kept in receiverData as the
 * baseline, and a non-null receiverData means edit mode. Provinces load asynchronously, and in
 * edit mode the stored province and city are shown and their cities loaded. Submit validates the
 * form and sends completeInvoiceAddress to FillReceiverResultCallback. refreshProgressState clears
 * the loading overlay once the flags allow it.
 */
package com.evredex.android.activities;

import android.os.Bundle;
import android.support.v4.media.b_2;
import android.widget.EditText;

import androidx.appcompat.widget.b0_2;
import androidx.fragment.app.m_2;

import com.evredex.android.R;

import base.BaseActivity;
import app.model.DescribedItem;

import app.model2.City;
import app.model2.InvoiceAddress;
import app.model2.Invoice;
import app.model2.NamedItem;

import java.util.ArrayList;

import app.ui2.CityProvinceHolder;
import app.ui2.ProvinceCallback;
import app.ui2.TooltipViewHolder;
import app.ui2.DialogHelper;
import app.ui2.AppUtils;

import app.callbacks.FillReceiverTooltipDismissListener;
import app.callbacks.FillReceiverListener;
import app.callbacks.FillReceiverResultCallback;
import callbacks.ExitConfirmListener;

import app.webservice.ShortTimeoutApiProvider;
import app.network.ProvinceLoader;

public class FillReceiverDataActivity extends BaseActivity {

    public FillReceiverDataActivity activity;

    public EditText phoneNumberEdit;
    public EditText descriptionEdit;
    public EditText receiverNameEdit;
    public EditText postalCodeEdit;
    public EditText receiverNumberEdit;
    public EditText addressEdit;
    public CityProvinceHolder receiverDataPresenter;
    public TooltipViewHolder tooltipHelper;
    /**
     * Baseline for hasChanges. Its presence is what makes isEditingExisting true.
     */
    public InvoiceAddress receiverData;

    /**
     * In edit mode both this flag and dataLoaded are needed before refreshProgressState hides the
     * loading overlay.
     */
    public boolean isInitialized;
    public boolean isLoading;
    public boolean dataLoaded;

    @Override
    public final void onBackPressed() {
        // When there are changes, the exit dialog appears only if dataLoaded is also set;
        // otherwise the press does nothing.
        if (hasChanges()) {
            if (dataLoaded)
                DialogHelper.showConfirmDialog(activity, R.string.exitWithoutRegisterData, new ExitConfirmListener(this));
        } else
            super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fill_receiver_data);
        activity = this;
        phoneNumberEdit = findViewById(R.id.edt_receiver_phone_number);
        descriptionEdit = findViewById(R.id.edt_receiver_description);
        receiverNameEdit = findViewById(R.id.edt_receiver_name);
        postalCodeEdit = findViewById(R.id.edt_receiver_postal_code);
        receiverNumberEdit = findViewById(R.id.edt_receiver_number);
        addressEdit = findViewById(R.id.edt_receiver_address);
        // The overlay stays up until refreshProgressState clears it.
        AppUtils.setLoading(AppUtils.findRootView(activity), true);
        receiverDataPresenter = new CityProvinceHolder(AppUtils.findRootView(activity), activity, new FillReceiverListener(this));

        InvoiceAddress invoiceAddress = null;

        // getInvoiceFromIntent returns null when there is no intent or no "invoice" extra, so a
        // new address starts with empty fields.
        if (getInvoiceFromIntent() != null)
            invoiceAddress = getInvoiceFromIntent().getInvoiceAddress();

        if (invoiceAddress != null) {
            addressEdit.setText(invoiceAddress.getAddress());
            descriptionEdit.setText(invoiceAddress.getDescription());
            receiverNameEdit.setText(invoiceAddress.getRecipientName());
            phoneNumberEdit.setText(invoiceAddress.getPhoneNumber());
            receiverNumberEdit.setText(invoiceAddress.getRecipientPhone());
            postalCodeEdit.setText(invoiceAddress.getZipCode());
            receiverData = (InvoiceAddress) AppUtils.copyAddress(invoiceAddress);

            // The baseline uses the same shape that hasChanges builds: texts passed through
            // trimToNull and city and province reduced to their ids. The stored address must
            // therefore have a city and a province.
            receiverData = new InvoiceAddress(
                    AppUtils.trimToNull(invoiceAddress.getAddress()),
                    AppUtils.trimToNull(invoiceAddress.getDescription()),
                    AppUtils.trimToNull(invoiceAddress.getRecipientName()),
                    AppUtils.trimToNull(invoiceAddress.getZipCode()),
                    new City(invoiceAddress.getCity().getId()),
                    new NamedItem(invoiceAddress.getProvince().getId()),
                    AppUtils.trimToNull(invoiceAddress.getRecipientPhone()),
                    AppUtils.trimToNull(invoiceAddress.getPhoneNumber()));
        }

        AppUtils.setupToolbar(this, null, AppUtils.getText(R.string.fillReceiptData), 0, true);
        AppUtils.setupSubmitButton(AppUtils.getText(R.string.confirm), this, null, R.drawable.ripple_primary_r10, new AppUtils.ActionCallback() {
            @Override
            public void onAction() {
                ArrayList<EditText> requiredFields = new ArrayList<>();
                requiredFields.add(receiverNameEdit);
                requiredFields.add(addressEdit);
                requiredFields.add(receiverNumberEdit);

                // The checks short-circuit in order: required name, address and receiver phone,
                // then the receiver phone format, then a selected city. The postal code is
                // validated only when b0_2.g(postalCodeEdit) is non-zero.
                if (AppUtils.validateRequired(requiredFields)
                        && AppUtils.validatePhone(receiverNumberEdit, getString(R.string.recipientPhoneInvalid), activity)
                        && receiverDataPresenter.citySelector.isCitySelected()
                        && (b0_2.g(postalCodeEdit) == 0 || AppUtils.validatePostalCode(postalCodeEdit, FillReceiverDataActivity.this))) {
                    // An unchanged form closes without a request.
                    if (!hasChanges()) {
                        finish();
                    } else {
                        AppUtils.showProgress(AppUtils.findRootView(activity), true);
                        // The invoice id defaults to 0 when the extra is absent. Only the receiver
                        // number is normalized, and the city comes from the selector.
                        ShortTimeoutApiProvider.getApi().completeInvoiceAddress(
                            getIntent().getIntExtra("invoiceId", 0),
                            b_2.c(receiverNameEdit),
                            AppUtils.normalizeNumber(receiverNumberEdit.getText().toString()),
                            b_2.c(postalCodeEdit),
                            b_2.c(addressEdit),
                            b_2.c(descriptionEdit),
                            receiverDataPresenter.citySelector.selectedCityId,
                            b_2.c(phoneNumberEdit)
                        ).enqueue(new FillReceiverResultCallback(FillReceiverDataActivity.this));
                    }
                }
            }
        });

        // Fills the province selector asynchronously.
        ProvinceLoader.loadProvinces(new ProvinceCallback(receiverDataPresenter.provinceSelector));

        // In edit mode the stored province and city are shown first, so the cities are loaded for
        // the already selected province.
        if (isEditingExisting()) {
            if (getInvoiceFromIntent() != null) {
                InvoiceAddress addressInfo = getInvoiceFromIntent().getInvoiceAddress();
                receiverDataPresenter.provinceSelector.showProvince(addressInfo.getProvince());
                receiverDataPresenter.showCity(addressInfo.getCity());
            }
            receiverDataPresenter.citySelector.loadCities(receiverDataPresenter.provinceSelector.selectedProvinceId, false);
        }

        // The tooltip entry is looked up by its fixed key and shown.
        // FillReceiverTooltipDismissListener handles its dismissal.
        tooltipHelper = new TooltipViewHolder(AppUtils.findRootView(activity), new FillReceiverTooltipDismissListener(this));
        DescribedItem tooltip = tooltipHelper.getEntry("tooltip-fill-receiver-data");
        tooltipHelper.showEntry(tooltip);
    }

    /**
     * Clears the loading state. When editing, both isInitialized and dataLoaded must be
     * set; for a new address, only dataLoaded.
     */
    public static void refreshProgressState(FillReceiverDataActivity activity) {
        if (activity.isEditingExisting()) {
            if (activity.isInitialized && activity.dataLoaded) {
                AppUtils.setLoading(activity.findViewById(android.R.id.content).getRootView(), false);
            }
        } else if (activity.dataLoaded) {
            AppUtils.setLoading(AppUtils.findRootView(activity.activity), false);
        }
    }

    /**
     * In edit mode it rebuilds an address in the same shape as receiverData from the current
     * fields and selectors and compares the two as JSON. For a new address it reports changes when
     * any of the six fields gives a non-zero b0_2.g value.
     */
    public final boolean hasChanges() {
        boolean dataExists;
        if (isEditingExisting()) {
            InvoiceAddress temp = new InvoiceAddress(m_2.d(addressEdit),
                m_2.d(descriptionEdit),
                    m_2.d(receiverNameEdit),
                    m_2.d(postalCodeEdit),
                    new City(receiverDataPresenter.citySelector.selectedCityId),
                    new NamedItem(receiverDataPresenter.provinceSelector.selectedProvinceId),
                    m_2.d(receiverNumberEdit),
                    m_2.d(phoneNumberEdit));
            dataExists = AppUtils.notEqualAsJson(receiverData,temp);
        } else {
            dataExists = b0_2.g(phoneNumberEdit) != 0 || b0_2.g(descriptionEdit) != 0 || b0_2.g(receiverNameEdit) != 0
                || b0_2.g(postalCodeEdit) != 0 || b0_2.g(receiverNumberEdit) != 0 || b0_2.g(addressEdit) != 0;
        }
        return dataExists;
    }

    public final boolean isEditingExisting() {
        return receiverData != null;
    }

    /**
     * Returns null when there is no intent or no "invoice" extra.
     */
    public final Invoice getInvoiceFromIntent()
    {
        Invoice invoice;
        if(getIntent() != null)
        {
            Invoice temp = (Invoice) getIntent().getParcelableExtra("invoice");
            if(temp != null)
                invoice = temp;
            else
                invoice = null;
        }
        else
            invoice = null;
        return invoice;
    }

}
