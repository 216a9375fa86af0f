/*
 * Lets the user set the site's subdomain and shows whether it is pending or active. onCreate binds
 * the views, shows the subdomain tooltip, attaches DomainCallback to the input, blocks the UI and
 * requests the current subdomain status, which BehSiteDomainLoadCallback handles. The submit
 * button checks the input length locally before sending updateSubDomain; the edit button asks for
 * confirmation before a ticket is raised; the show button opens the site URL built from the stored
 * URL parts.
 */
package com.evredex.android.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.webservice.ShortTimeoutApiProvider;

import base.BaseActivity;

import com.evredex.android.R;

import dialogs.ConfirmDialog;
import app.dialog.ConfirmDialogData;

import app.ui2.AppUtils;
import app.ui2.TooltipViewHolder;

import app.callbacks.BehSiteDomainDialogListener;
import app.callbacks.BehSiteDomainLoadCallback;
import app.callbacks.BehSiteDomainSaveCallback;
import app.callbacks.DomainCallback;

import app.model.DescribedItem;

public class BehSiteDomainActivity extends BaseActivity implements View.OnClickListener {

    public BehSiteDomainActivity self;
    /**
     * URL parts held by the activity; the show address button concatenates urlPrefix, urlSubDomain
     * and urlSuffix, and nothing in this class assigns them.
     */
    public String urlPrefix, behSiteUrlValue, pendingSubDomain, urlSubDomain, urlDomain, urlSuffix;
    public TextView errorText, submitButton, showAddressButton, editAddressButton, addressText, pendingTitleText,
    pendingSubTitleText, baseUrlText, pendingUrlText;
    public EditText domainInput;
    public FrameLayout pendingFrame, pendingOrActivatedFrame, setOrNotSetFrame, activatedFrame;
    public TooltipViewHolder tooltipManager;

    public static final int DEFAULT_INDEX = 0;

    /**
     * Static helper that lets callbacks holding this activity reach its root view.
     */
    public static View getRootView(BehSiteDomainActivity activity) {
        return AppUtils.getRootView(activity);
    }

    @Override
    public final void onCreate(Bundle s) {
        super.onCreate(s);
        setContentView(R.layout.activity_beh_site_domain);
        pendingUrlText = findViewById(R.id.txt_behSitePendingUrl);
        baseUrlText = findViewById(R.id.txt_behSiteBaseUrl);
        domainInput = findViewById(R.id.edt_behSite);
        errorText = findViewById(R.id.txt_error);
        submitButton = findViewById(R.id.txt_submitBehSite);
        showAddressButton = findViewById(R.id.txt_showBehsite);
        editAddressButton = findViewById(R.id.txt_editBehsiteAddress);
        addressText = findViewById(R.id.txt_behsiteAddress);
        pendingTitleText = findViewById(R.id.txt_behSitePendingTitle);
        pendingSubTitleText = findViewById(R.id.txt_behSitePendingSubTitle);
        pendingFrame = findViewById(R.id.frm_behSitePending);
        pendingOrActivatedFrame = findViewById(R.id.frm_pendingOrActivatedBehSiteParent);
        setOrNotSetFrame = findViewById(R.id.frm_setOrNotSetBehSite);
        activatedFrame = findViewById(R.id.frm_behSiteActivated);

        submitButton.setOnClickListener(this);
        showAddressButton.setOnClickListener(this);
        editAddressButton.setOnClickListener(this);

        self = this;

        // The tooltip holder gets no listener; the "tooltip-add-sub-domain" entry is looked up and
        // refreshed at once.
        tooltipManager = new TooltipViewHolder(AppUtils.getRootView(self), null);
        DescribedItem tooltip = tooltipManager.getEntry("tooltip-add-sub-domain");
        tooltipManager.refreshEntry(tooltip);

        AppUtils.setupToolbar(self, null, AppUtils.getString(R.string.setBehsiteAddress), DEFAULT_INDEX, true);
        AppUtils.setupTextWatcher(domainInput, new DomainCallback(this));
        // The UI stays blocked until the status callback responds.
        AppUtils.setBlocking(AppUtils.getRootView(self), true);

        ShortTimeoutApiProvider.getApi().getBehsiteSubDomainStatus().enqueue(new BehSiteDomainLoadCallback(this));
    }

    public final String getDomain() {
        return domainInput.getText().toString();
    }

    /**
     * Switches from the input panel to the pending or activated panel; the two frames are never
     * shown together here.
     */
    public final void showPendingState() {
        pendingOrActivatedFrame.setVisibility(View.VISIBLE);
        setOrNotSetFrame.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_submitBehSite:
                String domain = getDomain();
                // DEFAULT_INDEX is 0 here, so this is the empty check. Lengths 1 to 3 get the
                // minimum length error, and only 4 or more characters reach the API; for example
                // "abc" is rejected and "abcd" is sent.
                if (domain.length() == DEFAULT_INDEX) {
                    showError(AppUtils.getString(R.string.emptyDomain));
                } else if (domain.length() < 4) {
                    showError(AppUtils.getString(R.string.minDomainCharCountToastError));
                } else {
                    AppUtils.setLoadingVisible(AppUtils.getRootView(this), true);
                    // The loading indicator stays up until BehSiteDomainSaveCallback handles the
                    // response.
                    ShortTimeoutApiProvider.getApi().updateSubDomain(domain).enqueue(new BehSiteDomainSaveCallback(this));
                }
                break;

            case R.id.txt_editBehsiteAddress:
                // Changing a saved subdomain goes through a ticket confirmation;
                // BehSiteDomainLoadCallback is not involved, BehSiteDomainDialogListener handles
                // the answer.
                ConfirmDialog dialog = new ConfirmDialog(self, new ConfirmDialogData(0, AppUtils.getString(R.string.addTicketForChangeSubDomain),
                        AppUtils.getString(R.string.submitTicket),
                        AppUtils.getString(R.string.cancel),
                        null, true), new BehSiteDomainDialogListener(this));
                dialog.show();
                break;

            case R.id.txt_showBehsite:
                String currentHref = urlPrefix + urlSubDomain + urlSuffix;
                AppUtils.openUrl(currentHref, self);
                break;
        }
    }

    /**
     * Shows the message and gives the input the error background; nothing in this method resets
     * them.
     */
    public final void showError(String message) {
        errorText.setVisibility(View.VISIBLE);
        errorText.setText(message);
        domainInput.setBackgroundResource(R.drawable.round_input_error_r10);
    }
}
