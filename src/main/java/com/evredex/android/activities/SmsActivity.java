/*
 * Edits SMS notification settings through five toggles and shows the SMS credit with a charge
 * button. onResume fetches the current settings through SmsSettingsCallback, showing the page
 * loader only on the first resume. The save button compares the toggles with initialSettings as
 * JSON and sends an update only when they differ. Back asks before discarding changes once
 * dataLoaded is set. The callback classes are built with this activity. hideLoading is static and
 * takes the activity as a parameter.
 */
package com.evredex.android.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.r0_2;

import com.evredex.android.R;
import com.evredex.android.utils.TextViewWithDecimalPoint;
import com.bumptech.glide.h_2;

import app.model.DescribedItem;

import app.model2.SmsNotificationSettings;
import app.model2.QuestionAndAnswer;

import app.ui2.ToggleCheckBoxes;
import app.ui2.TooltipViewHolder;
import app.ui2.TooltipFaqView;
import app.ui2.AppUtils;


import app.callbacks.SmsDialogFinishListener;
import app.callbacks.SmsSettingsDialogListener;
import app.callbacks.SmsTooltipDismissListener;
import app.callbacks.SmsSettingsLoadCallback;
import app.callbacks.SmsSettingsCallback;
import app.callbacks.ToggleClickListener;
import app.callbacks.SmsClickListener;

import app.invoice.sheets.IncreaseCreditSheet;

import app.webservice.ApiResponse;
import app.webservice.ShortTimeoutApiProvider;

import api.model.UserParcel;

import retrofit2.Call;

import dialogs.ConfirmDialog;

public class SmsActivity extends AppCompatActivity implements View.OnClickListener {

    public TooltipFaqView faqTooltipView;

    public LinearLayout smsCreditAlmostEndingLayout, fillInvoiceFromCustomerLayout, sendLayout,
            packingInvoiceLayout, confirmInvoiceLayout;
    public FrameLayout endCreditFrame, chargeButtonFrame;
    public TextView alertCreditText, tomanTitleText;
    public TextViewWithDecimalPoint creditText;
    public ToggleCheckBoxes packingInvoiceToggle, creditAlmostEndingToggle, fillInvoiceToggle, sendToggle, confirmInvoiceToggle;
    public SmsActivity activity;

    /**
     * Baseline for change detection. Save and back compare it as JSON with a fresh buildSmsSetting
     * snapshot.
     */
    public SmsNotificationSettings initialSettings;
    public TooltipViewHolder tooltipHelper;

    public QuestionAndAnswer pendingSettings;

    /**
     * Must be true for onBackPressed to ask for confirmation instead of finishing silently.
     */
    public boolean dataLoaded;
    /**
     * Limits the full-page loader to the first resume. Later resumes refetch without it.
     */
    public boolean resumedOnce;

    // Hides both loading overlays of the screen.
    public static void hideLoading(SmsActivity activity) {
        AppUtils.showSubmitLoading(activity.findViewById(android.R.id.content).getRootView(), false);
        AppUtils.showPageLoading(activity.findViewById(android.R.id.content).getRootView(), false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms);
        smsCreditAlmostEndingLayout = findViewById(R.id.li_sms_credit_almost_ending);
        fillInvoiceFromCustomerLayout = findViewById(R.id.li_fill_invoice_from_customer);
        sendLayout = findViewById(R.id.li_send);
        packingInvoiceLayout = findViewById(R.id.li_packing_invoice);
        confirmInvoiceLayout = findViewById(R.id.li_confirm_invoice);
        endCreditFrame = findViewById(R.id.frm_end_credit);
        alertCreditText = findViewById(R.id.txt_alert_credit);
        chargeButtonFrame = findViewById(R.id.frm_credit_charge);
        tomanTitleText = findViewById(R.id.txt_toman_title);
        creditText = findViewById(R.id.txt_credit);
        chargeButtonFrame.setOnClickListener(this);
        activity = this;
        AppUtils.setupToolbar(this, null, getString(R.string.smsTitle), 0, true);
        // finish() does not end onCreate, so the setup below still runs. The same check then hides
        // the charge button.
        if (isCreditUnavailable()) {
            finish();
        }
        tooltipHelper = new TooltipViewHolder(AppUtils.getRootLayout(activity), new SmsTooltipDismissListener(this));
        // Looks up the tooltip entry by its key and shows it. Dismissal is reported to
        // SmsTooltipDismissListener.
        DescribedItem smsNotificationTooltip = tooltipHelper.getEntry("tooltip-sms-setting");
        tooltipHelper.showEntry(smsNotificationTooltip);
        if (isCreditUnavailable()) {
            chargeButtonFrame.setVisibility(View.GONE);
        }
        AppUtils.setupToolbarButton(getString(R.string.saveChanges), this, null, R.drawable.ripple_primary_r10, new AppUtils.ActionCallback() {
            @Override
            public void onAction() {
                // With no change, save just closes the screen. With a change, it shows the submit
                // loader and sends each toggle as 1 or 0 in the order confirm, packing, send,
                // fill, credit-almost-ending. This order differs from buildSmsSetting, so each
                // call must match its own target.
                if (AppUtils.notEqualAsJson(initialSettings, buildSmsSetting())) {
                    AppUtils.showSubmitLoading(SmsActivity.this.findViewById(android.R.id.content).getRootView(), true);
                    ShortTimeoutApiProvider.getApi().updateSmsSetting(
                            (confirmInvoiceToggle.enableCheckBox.isChecked()) ? 1 : 0,
                            packingInvoiceToggle.enableCheckBox.isChecked() ? 1 : 0,
                            (sendToggle.enableCheckBox.isChecked()) ? 1 : 0,
                            fillInvoiceToggle.enableCheckBox.isChecked() ? 1 : 0,
                            creditAlmostEndingToggle.enableCheckBox.isChecked() ? 1 : 0
                    ).enqueue(new SmsSettingsLoadCallback(SmsActivity.this));
                } else finish();
            }
        });
        // The save listener above reads these toggles only when tapped, which is after they are
        // created here.
        creditAlmostEndingToggle = new ToggleCheckBoxes(activity, smsCreditAlmostEndingLayout);
        sendToggle = new ToggleCheckBoxes(activity, sendLayout);
        confirmInvoiceToggle = new ToggleCheckBoxes(activity, confirmInvoiceLayout);
        fillInvoiceToggle = new ToggleCheckBoxes(activity, fillInvoiceFromCustomerLayout);
        packingInvoiceToggle = new ToggleCheckBoxes(activity, packingInvoiceLayout);
        faqTooltipView = new TooltipFaqView(AppUtils.getRootLayout(activity), new SmsSettingsDialogListener(this));
    }

    @Override
    public void onBackPressed() {
        // A change with dataLoaded set asks before leaving. A change without the flag
        // finishes silently. No change takes the normal back path.
        if (AppUtils.notEqualAsJson(initialSettings, buildSmsSetting())) {
            if (!dataLoaded) {
                finish();
            } else {
                // The result of the confirmation dialog goes to SmsDialogFinishListener.
                new ConfirmDialog(SmsActivity.this, h_2.m(R.string.defaultExitDialogDescription), new SmsDialogFinishListener(SmsActivity.this)).show();
            }
        } else super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.frm_credit_charge:
                // Opens the charge sheet only while isCreditUnavailable is false, the same case in
                // which the button is visible.
                if (!isCreditUnavailable()) {
                    IncreaseCreditSheet increaseCreditSheet = new IncreaseCreditSheet();
                    increaseCreditSheet.show(getSupportFragmentManager(), increaseCreditSheet.getTag());
                }
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Built on every resume, so each return to the screen refetches the settings.
        Call<ApiResponse<UserParcel>> smsSettings = ShortTimeoutApiProvider.getApi().getSmsSetting();
        if (!resumedOnce) {
            AppUtils.showPageLoading(findViewById(android.R.id.content).getRootView(), true);
        }
        resumedOnce = true;
        smsSettings.enqueue(new SmsSettingsCallback(this));
    }

    /**
     * Wires one toggle's two text views. checkedTextView2 gets a ToggleClickListener, and
     * checkedTextView gets an SmsClickListener that also receives this activity.
     */
    public void bindToggle(ToggleCheckBoxes toggle, CheckedTextView checkedTextView, CheckedTextView checkedTextView2) {
        checkedTextView2.setOnClickListener(new ToggleClickListener(toggle));
        checkedTextView.setOnClickListener(new SmsClickListener(this, toggle));
    }

    /**
     * Snapshot of the five checkboxes in the order send, confirm, packing, fill,
     * credit-almost-ending. It is compared with initialSettings only as JSON.
     */
    public SmsNotificationSettings buildSmsSetting() {
        return new SmsNotificationSettings(
                sendToggle.enableCheckBox.isChecked(),
                confirmInvoiceToggle.enableCheckBox.isChecked(),
                packingInvoiceToggle.enableCheckBox.isChecked(),
                fillInvoiceToggle.enableCheckBox.isChecked(),
                creditAlmostEndingToggle.enableCheckBox.isChecked()
        );

    }

    public boolean isCreditUnavailable() {
        return r0_2.g();
    }

    /**
     * Applies one color to the toman title and the credit value. Passing true for exceptAlertText
     * leaves the alert text's color unchanged.
     */
    public void setTextColorRes(int colorRes, boolean exceptAlertText) {
        tomanTitleText.setTextColor(getResources().getColor(colorRes));
        creditText.setTextColor(getResources().getColor(colorRes));
        if (!exceptAlertText) {
            alertCreditText.setTextColor(getResources().getColor(colorRes));
        }
    }

}
