/*
 * Sets the add-service invoice toolbar title and returns AddServicesForInvoiceActivity from
 * getTargetActivity for BaseAddInvoiceActivity.
 */
package com.evredex.android.activities;

import android.os.Bundle;

import com.evredex.android.R;

import app.ui2.AppUtils;

public class AddServicesInvoiceActivity extends BaseAddInvoiceActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.setupToolbar(this, null, AppUtils.getString(R.string.addServiceInvoiceTitle), 0, true);
    }

    @Override
    public final Class<?> getTargetActivity() {
        return AddServicesForInvoiceActivity.class;
    }
}
