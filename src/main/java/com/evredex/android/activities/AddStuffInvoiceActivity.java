/*
 * Stuff-invoice version of the invoice form, which keeps the base form, sets its own toolbar
 * title, continues to AddStuffForInvoiceActivity and adds unitId to the extras that the base
 * buildIntent builds.
 */
package com.evredex.android.activities;

import android.content.Intent;
import android.os.Bundle;

import com.evredex.android.R;

import app.ui2.AppUtils;

public class AddStuffInvoiceActivity extends BaseAddInvoiceActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.setupToolbar(this, null, AppUtils.getStringRes(R.string.addStuffInvoiceTitle), 0, true);
    }

    @Override
    public final Class<?> getTargetActivity() {
        return AddStuffForInvoiceActivity.class;
    }

    @Override
    public final Intent buildIntent() {
        Intent intent = super.buildIntent();
        intent.putExtra("unitId", unitId);
        return intent;
    }
}
