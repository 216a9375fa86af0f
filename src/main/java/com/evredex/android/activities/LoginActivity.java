/*
 * Hosts the login flow by adding InsertPhoneNumberFragment under the tag
 * "insertPhoneNumberFragment" when the activity is created.
 */
package com.evredex.android.activities;

import android.os.Bundle;

import com.evredex.android.R;

import base.BaseActivity;
import app.ui.InsertPhoneNumberFragment;
import app.ui2.AppUtils;

public class LoginActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        AppUtils.addFragment(null, new InsertPhoneNumberFragment(), getSupportFragmentManager(), "insertPhoneNumberFragment", false);
    }
}
