/*
 * Shows a backup notice whose text comes from the app links held in AppPreferences: first is shown
 * as HTML with clickable links, and second becomes the title. When first is null, both views keep
 * their layout text. The back row finishes the activity.
 */
package com.evredex.android.activities;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredex.android.R;

import app.ui2.AppPreferences;
import app.ui2.AppUtils;

public class BackupActivity extends androidx.appcompat.app.AppCompatActivity implements View.OnClickListener {
    public TextView titleView;
    public TextView descView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backup);
        AppUtils.setupToolbar(this, null, getString(R.string.doingBackupTitle), 0, true);

        titleView = findViewById(R.id.txt_title);
        descView = findViewById(R.id.txt_desc);
        LinearLayout back_to_version = findViewById(R.id.li_back);

        back_to_version.setOnClickListener(this);

        AppPreferences preferences = new AppPreferences();
        if (preferences.getAppLinks().first != null) {
            if (preferences.getAppLinks().first != null) {
                // The SPANNABLE buffer together with LinkMovementMethod makes the links in the
                // HTML clickable.
                descView.setText(Html.fromHtml(preferences.getAppLinks().first), TextView.BufferType.SPANNABLE);
                descView.setMovementMethod(LinkMovementMethod.getInstance());
                titleView.setText(preferences.getAppLinks().second);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.li_back) {
            finish();
        }
    }
}
