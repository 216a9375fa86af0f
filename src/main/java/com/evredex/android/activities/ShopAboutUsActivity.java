/*
 * Shows the shop's about-us text and lets the user edit it. onCreate starts the loading overlay
 * and requests the text before binding the views, and ShopAboutUsResponseCallback receives this
 * activity for the reply. Both the write button and the toolbar action menu call openEditAboutUs,
 * which passes the text currently shown to UpdateShopAboutUsActivity through launcher.
 */
package com.evredex.android.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.BaseActivity;

import app.callbacks.ShopAboutUsResponseCallback;
import app.callbacks.ShopAboutUsTabListener;

import app.ui2.AppUtils;

import app.webservice.ShortTimeoutApiProvider;

import com.evredex.android.R;

public class ShopAboutUsActivity extends BaseActivity implements View.OnClickListener {
	public TextView aboutText, writeButton, emptyTitleView, emptyDescView;
	public LinearLayout emptyLayout, descriptionLayout;
	public ShopAboutUsActivity currentActivity;
	public ShopAboutUsTabListener launcher;
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_about_us_beh_site);
		
		currentActivity = this;
		
		AppUtils.setupToolbar(this, null, getString(R.string.aboutUsTitle), 0, true);
		//run loading
		AppUtils.setProgressVisible(getRootView(), true);
		// The request is enqueued before the views are bound; its reply arrives asynchronously
		// through ShopAboutUsResponseCallback.
		ShortTimeoutApiProvider.getApi()
				.getShopAboutUs()
				.enqueue(new ShopAboutUsResponseCallback(ShopAboutUsActivity.this));
		
		aboutText = (TextView) findViewById(R.id.txt_text);
		writeButton = (TextView) findViewById(R.id.txt_write_beh_site_about_us);
		emptyLayout = (LinearLayout) findViewById(R.id.ll_empty_beh_site_about_us);
		descriptionLayout = (LinearLayout) findViewById(R.id.ll_about_us_description);
		emptyTitleView = (TextView) findViewById(R.id.txt_empty_about_us_title);
		emptyDescView = (TextView) findViewById(R.id.txt_empty_about_us_desc);
		
		writeButton.setOnClickListener(this);
		
		launcher = new ShopAboutUsTabListener(this, currentActivity);
		
		
		AppUtils.setupActionMenu(getWindow().getDecorView().getRootView(), AppUtils.getStringById(R.string.edit), () -> {
			openEditAboutUs();
		});
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.txt_write_beh_site_about_us:
				openEditAboutUs();
				break;
		}
	}
	
	/**
	 * The text sent is whatever aboutText shows, trimmed, so editing starts from the displayed
	 * content.
	 */
	public final void openEditAboutUs() {
		String textContent = aboutText.getText()
									 .toString()
									 .trim();
		Intent intent = new Intent(ShopAboutUsActivity.this, UpdateShopAboutUsActivity.class);
		intent.putExtra("text", textContent);
		launcher.launch(intent);
	}
	
	/**
	 * Resolves through currentActivity, so it is only valid after onCreate sets that field, which
	 * happens before its first call there.
	 */
	public final View getRootView() {
		return AppUtils.getContentView(currentActivity);
	}
}
