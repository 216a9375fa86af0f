/*
 * Shows a terms-of-use or privacy text. The "value" extra picks the toolbar title, and the same
 * value plus the "ref" extra are sent to getAboutUsData, whose reply TermsAndUseCallback handles
 * while the page-loading overlay is shown.
 */
package com.evredex.android.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evredex.android.R;

import app.ui2.AppUtils;

import app.webservice.ShortTimeoutApiProvider;

import app.callbacks.TermsAndUseCallback;

public class TermsAndUseActivity extends AppCompatActivity {
  public static final int ZERO_VALUE = 0;
  public TextView contentText;
  public TermsAndUseActivity currentActivity;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_terms_and_use);
    currentActivity = this;
    String value = getIntent().getStringExtra("value");
    String title = null;
    // "value" must be non-null, since switching on a null String throws; any other value leaves
    // the toolbar title null.
    switch (value) {
      case "terms":
        title = AppUtils.getResString(R.string.useFromServices);
        break;
      case "privacy":
        title = AppUtils.getResString(R.string.privacyPolicy);
        break;
    }
    AppUtils.setupToolbar(currentActivity, null, title, 0, true);
    contentText = findViewById(R.id.txt_text);
    View rootView = AppUtils.findRootView(currentActivity);
    AppUtils.togglePageLoading(rootView, true);
    TermsAndUseCallback callback = new TermsAndUseCallback(this);
    ShortTimeoutApiProvider.getApi()
        .getAboutUsData(
            getIntent().getStringExtra("ref"), getIntent().getStringExtra("value"))
        .enqueue(callback);
  }
}
