/*
 * Lets the user write or edit an "about us" text, starting from the "text" extra, and submit it
 * with insertAndUpdateAboutUs, whose response goes to UpdateAboutResponseCallback. The toolbar
 * title uses the edit or write wording depending on whether the extra has text. Submit and back
 * both use isChanged: submit sends only changed text and otherwise just closes, and back asks for
 * confirmation before discarding changes.
 */
package com.evredex.android.activities;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import base.BaseActivity;
import app.callbacks.UpdateAboutResponseCallback;
import app.ui2.AppUtils;
import app.ui2.DialogHelper;
import app.webservice.ShortTimeoutApiProvider;

import com.evredex.android.R;
import com.evredex.android.utils.MyApplication;

public class UpdateShopAboutUsActivity extends BaseActivity {
    public static final int DEFAULT_CODE = 0;
    public EditText aboutUsEdit;
    public UpdateShopAboutUsActivity instance;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_beh_site_about_us);
        AppUtils.setupToolbar(this, null, AppUtils.hasText(getOriginalText()) ? AppUtils.getString(R.string.editAboutUsTitle) :
                AppUtils.getString(R.string.writeAboutUsTitle), 0, true);
        instance = this;
        TextView submitButton = findViewById(R.id.txt_submit);
        aboutUsEdit = findViewById(R.id.edt_about_us);
        AppUtils.setupEditText(aboutUsEdit, this);

        aboutUsEdit.setText(getOriginalText());

        AppUtils.setupSubmitButton(getWindow().getDecorView().getRootView(), AppUtils.getString(R.string.submit), new AppUtils.ActionCallback() {
            @Override
            public final void onAction() {
                // Unchanged text closes the screen without sending a request.
                if (isChanged()) {
                    if (isChanged()) {
                        // The submit button shows its loading state before the request is
                        // enqueued.
                        AppUtils.setSubmitLoading(getWindow().getDecorView().getRootView(), true);

                        String desc = aboutUsEdit.getText().toString().trim();
                        ShortTimeoutApiProvider.getApi().insertAndUpdateAboutUs(desc)
                                .enqueue(new UpdateAboutResponseCallback(instance));
                    } else {
                        String changeNotification = MyApplication.appContext.getString(R.string.notChanges);
                        AppUtils.showMessage(changeNotification, instance);
                    }
                } else
                    instance.finish();
            }
        });
    }

    @Override
    public final void onBackPressed() {
        if (isChanged()) {
            // Only the positive choice finishes the screen; cancel and negative leave the user
            // editing.
            DialogHelper.showConfirmDialog(this, R.string.defaultExitDialogDescription, defaultExitListener);
        } else
            super.onBackPressed();
    }

    private AppUtils.ActionListener defaultExitListener = new AppUtils.ActionListener() {
        @Override
        public final void onCancel() {

        }

        @Override
        public final void onNegative() {

        }

        @Override
        public final void onPositive() {
            finish();
        }
    };

    public final String getOriginalText() {
        // Returns null when the screen was started without the extra.
        return getIntent().getStringExtra("text");
    }

    public final boolean isChanged() {
        // Both sides go through AppUtils.normalize, but only the edit text is trimmed first. So if
        // the original is "abc" and the user types "abc ", nothing counts as changed.
        String originalText = AppUtils.normalize(aboutUsEdit.getText().toString().trim());
        String editedText = AppUtils.normalize(getOriginalText());
        return !(originalText.equals(editedText));
    }
}
