/*
 * Shows the payment methods in a RecyclerView whose adapter shares the paymentMethods list and
 * routes taps to PaymentMethodCallback. Every onResume refetches the list through
 * PaymentMethodsLoadCallback and shows or hides a tooltip by the user's registration state. The
 * loading overlay appears only on the first resume, and the static hideProgress clears it.
 */
package com.evredex.android.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.b0_2;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.PaymentMethodAdapter;

import api.model.PaymentMethodsResponse;

import base.BaseActivity;

import app.callbacks.PaymentMethodCallback;
import app.callbacks.PaymentMethodsLoadCallback;

import app.ui2.AppPreferences;
import app.ui2.AppUtils;
import app.ui2.ErrorTooltipView;

import retrofit2.Call;

import app.model.DescribedItem;

import app.webservice.ApiResponse;
import app.webservice.ShortTimeoutApiProvider;

import com.evredex.android.R;

import java.util.ArrayList;

public class PaymentMethodActivity extends BaseActivity {
	public PaymentMethodActivity currentActivity;
	/**
	 * Shared by reference with the adapter; changes to it appear once the adapter is notified.
	 */
	public ArrayList paymentMethods = new ArrayList<>();
	public PaymentMethodAdapter adapter;
	public RecyclerView recyclerView;
	public boolean loaded;
	public ErrorTooltipView tooltipHelper;
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_payment_method);
		
		currentActivity = this;
		
		//title, root:null
		AppUtils.setupToolbar(this, null, getString(R.string.paymentTitle), 0 , true);
		recyclerView = findViewById(R.id.rec_paymentMethods);
		
		adapter = new PaymentMethodAdapter(currentActivity, paymentMethods, new PaymentMethodCallback(PaymentMethodActivity.this));
		b0_2.j(1, recyclerView);
		recyclerView.setAdapter(adapter);
		
		tooltipHelper = new ErrorTooltipView(AppUtils.getContentView(currentActivity));
		// Tooltip content comes from the entry under this key; onResume then decides whether it
		// stays visible.
		DescribedItem entry = tooltipHelper.getEntry("tooltip-payment-method");
		tooltipHelper.showEntry(entry);
	}
	
	
	@Override
	public final void onResume() {
		super.onResume();
		// Registered users never see the tooltip; others see it again on each resume.
		if (new AppPreferences().getUser().getIsRegistered()) {
			tooltipHelper.hide();
		} else {
			tooltipHelper.show();
		}
			
		
		Call<ApiResponse<PaymentMethodsResponse>> res = ShortTimeoutApiProvider.getApi().paymentMethodList();
		
		// loaded is set before the reply arrives, so later resumes refetch without the overlay,
		// even when the first request failed.
		if (!loaded) {
			//run loading
			AppUtils.setProgressVisible(AppUtils.getContentView(currentActivity), true);
		}
		
		loaded = true;
		res.enqueue(new PaymentMethodsLoadCallback(PaymentMethodActivity.this));
	}
	
	
	public static void hideProgress(PaymentMethodActivity activity) {
		View root = AppUtils.getContentView(activity.currentActivity);
		AppUtils.setProgressVisible(root, false);
	}
}
