/*
 * Toggles cash on delivery for the shop and saves the choice to the server. onCreate queues the
 * payment-setting request to CashPaymentSaveCallback under a page loader. CashPaymentToggle
 * controls the switch. The submit button and back navigation compare isCashOnDeliveryEnabled with
 * isOriginalCashOnDelivery to decide between closing, saving and asking for confirmation.
 */
package com.evredex.android.activities;

import android.os.Bundle;
import android.view.View;

import com.evredex.android.R;
import com.bumptech.glide.h_2;

import api.model.UserParcel;

import app.callbacks.CashPaymentCallback;
import app.callbacks.CashPaymentFinishCallback;
import app.callbacks.CashPaymentSaveCallback;
import app.callbacks.CashPaymentToggle;
import app.ui2.AppUtils;
import app.webservice.ApiResponse;
import app.webservice.ShortTimeoutApiProvider;

import dialogs.ConfirmDialog;
import retrofit2.Call;

public class CashPaymentActivity extends androidx.appcompat.app.AppCompatActivity {
    public CashPaymentActivity activity;
    public CashPaymentToggle cashAdapter;
    /**
     * isCashOnDeliveryEnabled is the wanted value, isOriginalCashOnDelivery the loaded one, and
     * dataLoaded picks the back behaviour.
     */
    public boolean isCashOnDeliveryEnabled, dataLoaded, isOriginalCashOnDelivery;

    /**
     * Clears both loaders, since the page loader covers the first fetch and the popup loader
     * covers the save.
     */
    public static void toggleLoading(CashPaymentActivity activity) {
        AppUtils.setPopupLoading(activity.getContentView(), false);
        AppUtils.setPageLoading(activity.getContentView(), false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_payment);


        AppUtils.setupToolbar(this, null, getString(R.string.homeDour), 0, true);
        // getContentView reads this field, so it is assigned before the first getContentView call
        // below.
        activity = this;
        cashAdapter = new CashPaymentToggle(this, activity, getContentView());

        Call<ApiResponse<UserParcel>> onlineRequest = ShortTimeoutApiProvider.getApi().getPaymentSetting();
        AppUtils.setPageLoading(getContentView(), true);
        onlineRequest.enqueue(new CashPaymentSaveCallback(this));


        AppUtils.setupBottomButton(getString(R.string.submitChanges), this,null, R.drawable.ripple_primary_r10, new AppUtils.ActionCallback() {
            @Override
            public void onAction() {
                // No change closes the screen; otherwise the new value is sent as 1 or 0 under the
                // popup loader, with CashPaymentCallback handling the reply.
                if (isCashOnDeliveryEnabled == isOriginalCashOnDelivery) {
                    activity.finish();
                } else {
                    AppUtils.setPopupLoading(getContentView(), true);
                    ShortTimeoutApiProvider.getApi().updateCashOnDeliverySetting(isCashOnDeliveryEnabled ? 1 : 0).enqueue(new CashPaymentCallback(activity));

                }
            }
        });
    }

    @Override
    public final void onBackPressed() {

        // Unchanged value: default back. Changed with dataLoaded false: close with no
        // prompt. Otherwise: confirm before leaving.
        if (isCashOnDeliveryEnabled == isOriginalCashOnDelivery) {
            super.onBackPressed();
        } else if (!dataLoaded) {
            finish();
        } else {
            new ConfirmDialog(this, h_2.m(R.string.defaultExitDialogDescription), new CashPaymentFinishCallback(this)).show();
        }

    }

    /**
     * Looks up the root view through the activity field rather than this, so it relies on onCreate
     * having set that field.
     */
    public final View getContentView() {
        return AppUtils.getRootView(activity);
    }
}
