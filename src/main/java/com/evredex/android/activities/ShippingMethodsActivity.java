/*
 * Lists the shop's shipping methods and opens editors for them. onCreate binds a RecyclerView to
 * the shippingMethods list and calls loadShippingMethods, which fetches the group from the server,
 * refreshes the list and toggles the empty view. The add frame and add text both open the add
 * editor through launcher, a non-null method opens the edit editor instead, and when isForResult
 * is set back returns RESULT_OK with requestCode 15.
 */
package com.evredex.android.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.b0_2;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.PostMethodAdapter;

import base.BaseActivity;

import app.callbacks.ShippingMethodsCallback;
import app.callbacks.ShippingMethodsTabListener;

import app.ui2.AppUtils;

import retrofit2.Call;
import retrofit2.Response;

import app.webservice.ApiResponse;
import app.webservice.BaseCallback;
import app.webservice.ShortTimeoutApiProvider;

import app.model2.ShippingMethod;
import app.model2.ShippingResponse;

import com.evredex.android.R;

import java.util.ArrayList;

public class ShippingMethodsActivity extends BaseActivity implements View.OnClickListener {
	public ShippingMethodsActivity currentActivity;
	
	public LinearLayout emptyLayout;
	public RecyclerView methodsList;
	public FrameLayout addItemFrame;
	public TextView addMethodText;
	/**
	 * Shared with shippingAdapter; it is cleared and refilled on each successful load.
	 */
	public ArrayList<ShippingMethod> shippingMethods = new ArrayList<>();
	public PostMethodAdapter shippingAdapter;
	/**
	 * Used by openEditor to start the editor screens.
	 */
	public ShippingMethodsTabListener launcher;
	/**
	 * False unless set from outside this class; when true, back returns a result instead of the
	 * default behavior.
	 */
	public boolean isForResult;
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_shipping_method_group);
		
		addItemFrame = (FrameLayout) findViewById(R.id.frm_add_new_item);
		methodsList = (RecyclerView) findViewById(R.id.rec_shipping_methods);
		emptyLayout = (LinearLayout) findViewById(R.id.ll_emptyBehSiteShippingMethod);
		addMethodText = (TextView) findViewById(R.id.txt_addShippingMethod);
		
		addItemFrame.setOnClickListener(this);
		addMethodText.setOnClickListener(this);
		
		
		currentActivity = this;
		launcher = new ShippingMethodsTabListener(this, this);
		
		AppUtils.setupToolbar(this, null, AppUtils.getStringById(R.string.shippingMethodTitle), 0, true);
		shippingAdapter = new PostMethodAdapter(currentActivity, shippingMethods, new ShippingMethodsCallback(this));
		b0_2.j(1, methodsList);
		methodsList.setAdapter(shippingAdapter);
		
		loadShippingMethods();
	}
	
	/**
	 * Each run shows the overlay, and every callback path hides it again except the early return
	 * for an activity that is no longer alive.
	 */
	public final void loadShippingMethods() {
		//run loading
		AppUtils.setProgressVisible(AppUtils.getContentView(this), true);
		
		ShortTimeoutApiProvider.getApi()
				.getShippingMethodGroup()
				.enqueue(new BaseCallback<ApiResponse<ShippingResponse>>() {
					
					@Override
					public final void showServerError(Call<ApiResponse<ShippingResponse>> call, Response<ApiResponse<ShippingResponse>> response) {
						super.showServerError(call, response);
						AppUtils.setProgressVisible(AppUtils.getContentView(ShippingMethodsActivity.this), false);
					}
					
					@Override
					public final void onSuccessResult(Response<ApiResponse<ShippingResponse>> response) {
						// body() is read before the liveness check; a null result is handled by
						// the else branch below.
						final ShippingResponse result = response.body()
														   .getResult();
						if (!AppUtils.isActivityAlive(currentActivity)) {
							return;
						}
						if (result != null) {
							shippingMethods.clear();
							// Old items are dropped before the server's items go to refreshItems,
							// so a reload does not keep stale entries.
							AppUtils.refreshItems(shippingMethods, result.shippingMethods, shippingAdapter);
							
							//hide loading
							AppUtils.setProgressVisible(AppUtils.getContentView(ShippingMethodsActivity.this), false);
							
							// The empty view shows only when the refreshed list has no items, for
							// example when the server returns zero methods.
							if (shippingMethods.size() == 0) {
								emptyLayout.setVisibility(View.VISIBLE);
							} else {
								emptyLayout.setVisibility(View.GONE);
							}
						} else {
							//hide loading
							AppUtils.setProgressVisible(AppUtils.getContentView(ShippingMethodsActivity.this), false);
							// A null result leaves the list untouched, so the empty view reflects
							// whatever was loaded before.
							emptyLayout.setVisibility(shippingMethods.size() == 0 ? View.VISIBLE : View.GONE);
						}
					}
					
					// Only the overlay is hidden on an error message; the list and empty view keep
					// their state.
					@Override
					public final void onErrorMessage(String message) {
						//hide loading
						AppUtils.setProgressVisible(AppUtils.getContentView(ShippingMethodsActivity.this), false);
					}
				});
		
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.txt_addShippingMethod:
			case R.id.frm_add_new_item:
				openEditor(null);
				break;
		}
	}
	
	public final void openEditor(ShippingMethod shippingMethod) {
		final Intent intent;
		// A null method means add, otherwise edit; the extra is put in both cases, so the add
		// screen receives a null shippingMethod.
		if (shippingMethod != null) {
			intent = new Intent(currentActivity, EditShopPostMethodActivity.class);
		} else {
			intent = new Intent(currentActivity, AddShopPostMethodActivity.class);
		}
		intent.putExtra("shippingMethod", shippingMethod);
		launcher.launch(intent);
	}
	
	@Override
	public final void onBackPressed() {
		if (isForResult) {
			if (!AppUtils.isActivityAlive(currentActivity)) {
				return;
			}
			Intent result = new Intent();
			// The value 15 is put in the result data under requestCode, not used as a request
			// code; the activity finishes only while still alive.
			result.putExtra("requestCode", 15);
			setResult(Activity.RESULT_OK, result);
			currentActivity.finish();
		} else {
			super.onBackPressed();
		}
	}
}
