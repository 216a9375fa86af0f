/*
 * Hosts VerifyCodeFragment. It copies phoneNumber, fullName and type from the launching intent
 * into the fragment's arguments and adds the fragment under the tag "insertPhoneNumberFragment".
 */
package com.evredex.android.activities;

import android.os.Bundle;

import com.evredex.android.R;

import app.ui.VerifyCodeFragment;

import app.ui2.AppUtils;

public class VerifyUpdateActivity extends androidx.appcompat.app.AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_code);


        // getExtras() is dereferenced directly, so the launching intent has to carry extras; a
        // missing string key yields null and a missing type yields 0.
        String phoneNumber = getIntent().getExtras().getString("phoneNumber");
        String fullName = getIntent().getExtras().getString("fullName");
        int type = getIntent().getExtras().getInt("type");


        Bundle bundle = new Bundle();
        bundle.putString("phoneNumber", phoneNumber);
        bundle.putString("fullName", fullName);
        bundle.putInt("type", type);


        AppUtils.addFragment(bundle, new VerifyCodeFragment(), getSupportFragmentManager(), "insertPhoneNumberFragment", false);
    }


}
