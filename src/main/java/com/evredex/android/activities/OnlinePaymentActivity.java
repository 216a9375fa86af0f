/*
 * Edits the online payment setting for two gateways. onCreate loads the gateway list from
 * AppRepository, binds index 0 to the zarinpal views and index 1 to the zibal views, then asks the
 * server for the current setting through OnlinePaymentLoadCallback. Tapping a gateway row stores
 * that gateway's id in gatewayId and checks only its box, while the On and Off checks set
 * updateFlag. The bottom button validates the choice and the merchant ids, then sends gatewayId,
 * updateFlag as 1 or 0 and both ids, with OnlinePaymentSaveCallback getting the reply; the static
 * hideProgress removes the loading overlay.
 */
package com.evredex.android.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evredex.android.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.h_2;

import base.BaseActivity;

import app.callbacks.OnlinePaymentListener;
import app.callbacks.OnlinePaymentLoadCallback;
import app.callbacks.OnlinePaymentSaveCallback;

import app.data.AppRepository;

import dialogs.ConfirmDialog;

import app.ui2.AppUtils;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import app.webservice.ShortTimeoutApiProvider;

import app.model2.PaymentGateway;

import java.util.ArrayList;

public class OnlinePaymentActivity extends BaseActivity implements View.OnClickListener {
	public TextView zibalTitle, zarinpalTitle;
	public CheckBox zarinpalCheckBox, zibalCheckBox;
	public LinearLayout zibalLayout, zarinpalLayout;
	/**
	 * Starts at 0 and holds the id of the last tapped gateway row, or whatever is written to this
	 * public field; submit sends it as is.
	 */
	public int gatewayId;
	public EditText zibalMerchantIdInput, zarinpalMerchantIdInput;
	public OnlinePaymentActivity currentActivity;
	/**
	 * False by default, so submit sends 0 unless On was chosen.
	 */
	public boolean updateFlag;
	public FrameLayout guideFrame;
	/**
	 * Needs at least two entries, because index 0 and index 1 are read directly in onCreate and
	 * onClick; with fewer, get throws IndexOutOfBoundsException.
	 */
	public ArrayList<PaymentGateway> gateways = new ArrayList<>();
	public ImageView zarinpalIcon, zibalIcon;
	
	@Override
	public final void onBackPressed() {
		// Back does not close directly; it shows a confirm dialog whose outcome is handled by
		// OnlinePaymentListener.
		ConfirmDialog dialog = new ConfirmDialog(this, h_2.m(R.string.defaultExitDialogDescription), new OnlinePaymentListener(this));
		dialog.show();
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.frm_guide: {
				// The guide frame only shows a short toast with fixed text.
				Toast.makeText(this, "\u0631\u0627\u0647\u0646\u0645\u0627\u06cc\u06cc", Toast.LENGTH_SHORT).show();
				
				break;
			}
			case R.id.li_zarinpal: {
				// Picking the first row stores gateway 0's id and unchecks the other box, so at
				// most one gateway is checked through row taps.
				this.gatewayId = this.gateways.get(0).getId();
				CheckBox zarinpal = this.zarinpalCheckBox;
				CheckBox zibal = this.zibalCheckBox;
				zarinpal.setChecked(true);
				
				if (zibal.isChecked()) {
					zibal.setChecked(false);
				}
				
				break;
			}
			case R.id.li_zibal: {
				// Same as the first row, but for gateway 1 and the zibal box.
				this.gatewayId = this.gateways.get(1).getId();
				CheckBox zibal = this.zibalCheckBox;
				CheckBox zarinpal = this.zarinpalCheckBox;
				zibal.setChecked(true);
				
				if (zarinpal.isChecked()) {
					zarinpal.setChecked(false);
				}
				
				break;
			}
		}
	}
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_online_payment);
		gateways.clear();
		
		zibalMerchantIdInput = (EditText) findViewById(R.id.edt_merchant_zibal_id);
		zarinpalMerchantIdInput = (EditText) findViewById(R.id.edt_merchant_zarinpal_id);
		zarinpalTitle = (TextView) findViewById(R.id.txt_zarinpal_title);
		zarinpalIcon = (ImageView) findViewById(R.id.img_merchant_zarinpal_id);
		zibalIcon = (ImageView) findViewById(R.id.img_merchant_zibal_id);
		zarinpalTitle = (TextView) findViewById(R.id.txt_zarinpal_title);
		zibalTitle = (TextView) findViewById(R.id.txt_zibal_title);
		zarinpalCheckBox = (CheckBox) findViewById(R.id.cb_zarinpal);
		zibalLayout = (LinearLayout) findViewById(R.id.li_zibal);
		zarinpalLayout = (LinearLayout) findViewById(R.id.li_zarinpal);
		zarinpalCheckBox = (CheckBox) findViewById(R.id.cb_zarinpal);
		zibalCheckBox = (CheckBox) findViewById(R.id.cb_zibal);
		guideFrame = (FrameLayout) findViewById(R.id.frm_guide);
		final CheckedTextView enablePackingCheck = (CheckedTextView) findViewById(R.id.cb_enable_packing);
		final CheckedTextView disablePackingCheck = (CheckedTextView) findViewById(R.id.cb_disable_packing);
		
		// The On / Off pair sets the flag that save sends.
		enablePackingCheck.setOnClickListener(v -> showOnlinePayment(true));
		disablePackingCheck.setOnClickListener(v -> showOnlinePayment(false));
		this.guideFrame.setOnClickListener(this);
		this.zibalLayout.setOnClickListener(this);
		this.zarinpalLayout.setOnClickListener(this);
		
		this.currentActivity = this;
		
		AppRepository paymentGateway = new AppRepository();
		
		// getPaymentGateways is called again below for the titles, so both calls must return
		// gateways in the same order or icons and titles would not match.
		gateways.addAll(paymentGateway.getPaymentGateways());
		
		// Each icon loads from the gateway's description field, resized to 80 by 80 pixels with a
		// cross-fade.
		Glide.with(this)
		   .load(gateways.get(0).description)
		   .override(80, 80)
		   .transition(DrawableTransitionOptions.withCrossFade())
		   .into(zarinpalIcon);
		
		Glide.with(this)
		   .load(gateways.get(1).description)
		   .override(80, 80)
		   .transition(DrawableTransitionOptions.withCrossFade())
		   .into(zibalIcon);
		
		zibalTitle.setText(paymentGateway.getPaymentGateways().get(1).getName());
		zarinpalTitle.setText(paymentGateway.getPaymentGateways().get(0).getName());
		
		
		AppUtils.setupToolbar(this, null, getString(R.string.onlinePaymentTitle), 0, true);
		// Covers the screen while the current setting is fetched.
		AppUtils.setLoading(this.findViewById(android.R.id.content).getRootView(), true);
		
		ShortTimeoutApiProvider.getApi().getPaymentSetting().enqueue(new OnlinePaymentLoadCallback(this));
		
		AppUtils.setupBottomButton(getString(R.string.submitChanges), this, null, R.drawable.ripple_primary_r10, () -> {
			// Checks run in order and only the first failure is shown: no gateway checked, then an
			// empty trimmed zarinpal id while that box is checked, then the same for zibal. For
			// example, zarinpal checked with an id of only spaces stops at the second check and
			// sends nothing.
			boolean canSubmit = true;
			if (!this.zarinpalCheckBox.isChecked() && !this.zibalCheckBox.isChecked()) {
				AppUtils.showMessage(
						this.getString(R.string.pleaseChooseOneOfPaymentGateways),
						this.currentActivity);
				canSubmit = false;
			} else if (this.zarinpalCheckBox.isChecked() && this.zarinpalMerchantIdInput.getText().toString().trim().isEmpty()) {
				//checks if merchant code for zarinpal is empty
				AppUtils.showMessage(this.getString(R.string.pleaseInsertZarinpalMerchantId), this.currentActivity);
				canSubmit = false;
				
			} else if (this.zibalCheckBox.isChecked() && this.zibalMerchantIdInput.getText().toString().trim().isEmpty()) {
				AppUtils.showMessage(this.getString(R.string.pleaseInsertZibalMerchantId), this.currentActivity);
				canSubmit = false;
				
			}
			//send request api
			if (canSubmit) {
				// Both merchant ids are sent whichever gateway is checked; updateFlag becomes 1
				// for On and 0 for Off.
				AppUtils.setLoading(this.findViewById(android.R.id.content).getRootView(), true);
				ShortTimeoutApiProvider.getApi().updateOnlinePaymentSetting(this.gatewayId, this.updateFlag ? 1 : 0,
						android.support.v4.media.b_2.c(this.zarinpalMerchantIdInput),
						this.zibalMerchantIdInput.getText().toString().trim()).enqueue(new OnlinePaymentSaveCallback(this));
			}
		});
	}
	
	/** Checks On or Off and keeps the choice in updateFlag. */
	public void showOnlinePayment(boolean enabled) {
		this.updateFlag = enabled;
		((CheckedTextView) findViewById(R.id.cb_enable_packing)).setChecked(enabled);
		((CheckedTextView) findViewById(R.id.cb_disable_packing)).setChecked(!enabled);
	}
	
	/**
	 * Static so code holding only the activity can remove the overlay shown by onCreate and by the
	 * submit action.
	 */
	public static void hideProgress(OnlinePaymentActivity activity) {
		AppUtils.setLoading(activity.findViewById(android.R.id.content).getRootView(), false);
	}
}
