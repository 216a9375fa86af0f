/*
 * Lets the signed-in user change their name and phone number as stored in AppPreferences. onCreate
 * loads the stored user and keeps the original values as the baseline for hasUnsavedChanges.
 * Submit validates the fields, closes the screen when nothing changed, saves a name-only change
 * through updateUserProfile, and sends a changed phone through checkPhoneNumber to
 * EditUserVerifyCallback. Back with unsaved changes and the logout row both go through a
 * ConfirmDialog.
 */
package com.evredex.android.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.evredex.android.R;
import com.bumptech.glide.h_2;

import base.BaseActivity;
import app.callbacks.EditUserListener;
import app.callbacks.EditUserSaveCallback;
import app.callbacks.EditUserVerifyCallback;
import dialogs.ConfirmDialog;
import app.dialog.ConfirmDialogData;
import app.ui2.AppPreferences;
import app.ui2.AppUtils;
import app.model2.UserAccount;
import app.webservice.ShortTimeoutApiProvider;

import java.util.ArrayList;

public class EditUserActivity extends BaseActivity implements View.OnClickListener {

    public EditText nameEdit;
    public EditText phoneNumberEdit;

    /**
     * Reference to this activity, used inside the anonymous submit callback.
     */
    public EditUserActivity activity;
    public AppPreferences userStore;
    /**
     * Baseline values for hasUnsavedChanges, kept as read from the stored user.
     */
    public String originalName;
    public String originalPhoneNumber;

    @Override
    public final void onBackPressed() {
        // EditUserListener receives the answer of the exit dialog.
        if (hasUnsavedChanges())
            new ConfirmDialog(this, h_2.m(R.string.defaultExitDialogDescription), new EditUserListener(this)).show();
        else
            super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.li_logout) {
            // LogoutListener runs the logout only when the user confirms this dialog.
            ConfirmDialogData confirmDialogInfo = new ConfirmDialogData(R.drawable.ic_logout, AppUtils.getText(R.string.logoutDialogDesc), AppUtils.getText(R.string.exitTitle), AppUtils.getText(R.string.cancellationTitle), AppUtils.getText(R.string.logoutDesc), true);
            new ConfirmDialog(this, confirmDialogInfo, new LogoutListener()).show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_user);
        userStore = new AppPreferences();
        LinearLayout logoutLayout = findViewById(R.id.li_logout);
        phoneNumberEdit = findViewById(R.id.edt_phone_number);
        nameEdit = findViewById(R.id.edt_name);
        logoutLayout.setOnClickListener(this);
        activity = this;

        UserAccount sessionContent = userStore.getUser();
        // Both the name and the phone must be stored. Otherwise finish is requested, the originals
        // stay null and hasUnsavedChanges reports false, although the rest of onCreate still runs.
        if (sessionContent.getName() != null && sessionContent.getPhone() != null) {
            originalName = sessionContent.getName();
            originalPhoneNumber = sessionContent.getPhone();

            nameEdit.setText(sessionContent.getName());
            phoneNumberEdit.setText(sessionContent.getPhone());
        } else {
            finish();
        }

        AppUtils.setupSubmitButton(getString(R.string.submitChanges), this, null, R.drawable.ripple_primary_r10, new AppUtils.ActionCallback() {
            @Override
            public void onAction() {
                ArrayList<EditText> requiredFields = new ArrayList<>();
                requiredFields.clear();
                requiredFields.add(nameEdit);
                requiredFields.add(phoneNumberEdit);

                // Nothing else happens until both required fields pass.
                boolean fieldsValid = AppUtils.validateRequired(requiredFields);

                if (fieldsValid) {
                    if (!hasUnsavedChanges()) {
                        finish();
                    } else {
                        // The phone format is checked only when something actually changed.
                        fieldsValid = AppUtils.validatePhone(phoneNumberEdit, getString(R.string.invalidNumber), activity);
                        if (fieldsValid) {
                            String phoneNumber = AppUtils.normalizeNumber(phoneNumberEdit.getText().toString().trim());
                            String storedPhoneNumber = userStore.getUser().getPhone();
                            // Equal normalized numbers mean only the name changed, so the profile
                            // is saved directly.
                            if (phoneNumber.equals(storedPhoneNumber)) {
                                if (hasUnsavedChanges()) {
                                    AppUtils.showProgress(findViewById(android.R.id.content).getRootView(), true);
                                    // Only the trimmed name is sent, with two empty strings for
                                    // the other parameters.
                                    ShortTimeoutApiProvider.getApi().updateUserProfile(nameEdit.getText().toString().trim(), "", "")
                                            .enqueue(new EditUserSaveCallback(EditUserActivity.this));
                                }
                            } else {
                                AppUtils.showProgress(findViewById(android.R.id.content).getRootView(), true);
                                // A new number is sent for checking instead of being saved
                                // directly.
                                ShortTimeoutApiProvider.getApi().checkPhoneNumber(AppUtils.normalizeNumber(phoneNumberEdit.getText().toString().trim()))
                                        .enqueue(new EditUserVerifyCallback(EditUserActivity.this));
                            }
                        }
                    }
                }
            }
        });

        AppUtils.setupToolbar(this, null, getString(R.string.editUserData), 0, true);
    }

    /**
     * The name is compared after trimming and the phone after normalization, so an edit from "abc"
     * to " abc " counts as unchanged. Any exception, such as null originals, is treated as no
     * changes.
     */
    public final boolean hasUnsavedChanges() {
        try {
            return !originalName.equals(nameEdit.getText().toString().trim()) || !originalPhoneNumber.equals(AppUtils.normalizeNumber(phoneNumberEdit.getText().toString().trim()));
        } catch (Exception e) {
            return false;
        }
    }

}
