/*
 * Builds the settings screen for the site and link feature: it loads the general settings from the
 * API and fills the status badges, the payment deadline text, the pending or active panel and the
 * domain row from the response. onCreate binds the views and click handlers, creates the switch
 * and navigation helpers, then calls loadBehSiteInfo. That method locks the UI and enqueues the
 * request, and its callback stores the response in behSiteData before handing it to the static
 * applyBehSiteInfo. An error, a failure or a null response closes the screen through exitOnError.
 * Taps are routed by onClick to sub-screens, dialogs or the site URL, and several branches read
 * behSiteData.
 */
package com.evredex.android.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.webservice.ShortTimeoutApiProvider;

import base.BaseActivity;

import app.listeners.ProductCallback;

import com.evredex.android.R;
import com.evredex.android.database.AppDatabase;
import com.evredex.android.utils.MyApplication;

import com.bumptech.glide.g_2;

import app.checksum.ValueHolder;

import dialogs.ConfirmDialog;
import app.dialog.ConfirmDialogData;

import app.model2.QuestionAndAnswer;
import app.model2.CustomDialogData;

import app.ui2.AppUtils;
import app.ui2.SubdomainConfirmCallback;
import app.ui2.ActivityHolder;
import app.ui2.TooltipFaqView;

import app.callbacks.BehSiteSettingDialogListener;
import app.callbacks.BehSiteSettingResponseListener;
import app.callbacks.BehSiteSettingSaveListener;
import app.callbacks.BehSiteSettingTabListener;

import app.network.DatabaseSavingCallback;

import app.dialog.CustomDialog;

import api.model.GeneralSettingsResponse;

public class BehSiteAndBehLinkSettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Points at this same activity; the static applyBehSiteInfo and the helper objects reach the
     * views and lifecycle state through it.
     */
    public BehSiteAndBehLinkSettingActivity self;
    public LinearLayout generalSettingLayout,
            shippingSettingsLayout,
            categorySettingLayout,
            faqSettingLayout,
            aboutUsSettingLayout,
            cancelPendingLayout,
            behSiteStatusLayout,
            pendingStatusLayout,
            invoicePaymentTimeLayout;
    public FrameLayout behSiteDomainFrame;
    public TextView generalSettingText,
            shippingCostText,
            invoicePaymentLimitText,
            behSiteDomainText,
            addressSubTitleText;
    public TooltipFaqView tooltipFaqView;
    /**
     * Owns the enable checkbox that showActivationDialog reads and that setBehSiteEnabled updates.
     */
    public BehSiteSettingDialogListener behSiteSwitchHolder;
    /**
     * Launches sub-screens for the settings, shipping and invoice deadline rows, while the other
     * rows call startActivity directly.
     */
    public BehSiteSettingTabListener navigator;
    /**
     * Stays null until a request succeeds, yet onClick dereferences it in its general setting and
     * domain branches.
     */
    public GeneralSettingsResponse behSiteData;
    /**
     * Copied from the last response; onActivateClick only allows activation when both are true.
     */
    public boolean basicInfoCompleted,
            statusCompleted;
    /**
     * FAQ entry from the response; its question becomes the tooltip title at the end of
     * applyBehSiteInfo.
     */
    public QuestionAndAnswer behSiteInfo;

    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beh_site_and_beh_link_setting);
        behSiteDomainFrame = findViewById(R.id.frm_behSiteDomain);
        behSiteStatusLayout = findViewById(R.id.li_beh_site_status);
        behSiteDomainText = findViewById(R.id.txt_behSiteDomain);
        cancelPendingLayout = findViewById(R.id.li_cancel_is_pending);
        ImageView logoImage = findViewById(R.id.img_behsite);
        invoicePaymentTimeLayout = findViewById(R.id.li_invoice_payment_time);
        invoicePaymentLimitText = findViewById(R.id.txt_invoice_payment_limit_time);
        shippingCostText = findViewById(R.id.txt_shipping_cost_status);
        generalSettingText = findViewById(R.id.txt_general_setting_status);
        generalSettingLayout = findViewById(R.id.li_behsite_general_setting);
        shippingSettingsLayout = findViewById(R.id.li_behsite_shipping_settings);
        categorySettingLayout = findViewById(R.id.li_behsite_category_setting);
        faqSettingLayout = findViewById(R.id.li_behsite_faq_setting);
        aboutUsSettingLayout = findViewById(R.id.li_behsite_about_us_setting);
        pendingStatusLayout = findViewById(R.id.li_beh_site_pending_status);
        addressSubTitleText = findViewById(R.id.txt_behsiteAddressSubTitle);

        generalSettingLayout.setOnClickListener(this);
        shippingSettingsLayout.setOnClickListener(this);
        categorySettingLayout.setOnClickListener(this);
        faqSettingLayout.setOnClickListener(this);
        behSiteDomainFrame.setOnClickListener(this);
        aboutUsSettingLayout.setOnClickListener(this);
        invoicePaymentTimeLayout.setOnClickListener(this);
        cancelPendingLayout.setOnClickListener(this);

        // Must be assigned before the toolbar and helper setup below, all of which receive self.
        self = this;
        AppUtils.setupToolbar(self, null, AppUtils.getString(R.string.behLinkAndBehSite), DEFAULT_INDEX, true);
        behSiteSwitchHolder = new BehSiteSettingDialogListener(this,self , AppUtils.getRootView(self));
        navigator = new BehSiteSettingTabListener(this, self);
        // The first load passes false, so it uses the blocking overlay rather than the swipe
        // loading indicator.
        loadBehSiteInfo(false);
        tooltipFaqView = new TooltipFaqView(AppUtils.getRootView(self),new BehSiteSettingSaveListener(this));

        AppUtils.attachToRoot(AppUtils.getRootView(self), self);
    }

    /**
     * Shows the loading indicator for a swipe refresh, otherwise blocks the whole UI, then
     * enqueues the basic info request; applyBehSiteInfo or exitOnError later clears whichever one
     * was set.
     */
    public final void loadBehSiteInfo(boolean isSwipeRefresh) {
        if (isSwipeRefresh)
            AppUtils.setLoadingVisible(AppUtils.getRootView(self), true);
        else
            AppUtils.setBlocking(AppUtils.getRootView(self), true);

        ProductCallback behSiteInfoSetterListener = new ProductCallback() {
            @Override
            public void onSuccess(Object object) {
                // The success payload must be a GeneralSettingsResponse, or this cast throws.
                behSiteData = (GeneralSettingsResponse) object;
                applyBehSiteInfo(BehSiteAndBehLinkSettingActivity.this,behSiteData);
            }

            @Override
            public void onError(String errorMessage) {
                // An API error and a transport failure are treated alike: the screen unlocks and
                // closes.
                exitOnError();
            }

            @Override
            public void onFailure(String failureMessage) {
                exitOnError();
            }
        };

        // The listener is wrapped in DatabaseSavingCallback instead of being enqueued directly.
        ShortTimeoutApiProvider.getApi().behSiteBasicInfo().enqueue(new DatabaseSavingCallback(behSiteInfoSetterListener));
    }

    /**
     * Static, so it takes the activity as a parameter; it does nothing once the activity is no
     * longer alive, and a null response closes the screen instead of filling it.
     */
    public static void applyBehSiteInfo(BehSiteAndBehLinkSettingActivity behSiteFragment, GeneralSettingsResponse data) {

        if (AppUtils.isActivityAlive(behSiteFragment.self)) {
            if (data == null) {
                behSiteFragment.exitOnError();
            } else {
                behSiteFragment.behSiteInfo = data.getFaq();
                // The registered flag drives the general settings badge and the shipping method
                // status drives the shipping badge.
                behSiteFragment.basicInfoCompleted = data.getGeneralSetting().isRegistered();
                behSiteFragment.statusCompleted = data.isShippingMethodStatus();
                boolean isBehsiteEnabled = data.getGeneralSetting().isActive();
                boolean isPending = data.getGeneralSetting().isPending();
                // getDays holds the deadline hour value and getMonths the deadline day value; only
                // these two feed the payment limit text below.
                Integer getDays = data.getPaymentDeadline().getPaymentDeadlineHour();
                Integer getMonths = data.getPaymentDeadline().getPaymentDeadlineDay();

                // Updating the enabled status field
                AppDatabase appDatabase = AppDatabase.getInstance(MyApplication.appContext);
                // The stored flag receives isBehsiteEnabled.
                ValueHolder valueHolder = appDatabase.getBehSiteGeneralSettingDao();
                valueHolder.setEnabled(isBehsiteEnabled);

                // The switch reflects the server's active flag only when canManageBehSite passes;
                // otherwise it is forced off whatever the server says.
                if (AppUtils.canManageBehSite())
                    behSiteFragment.setBehSiteEnabled(isBehsiteEnabled);
                else
                    behSiteFragment.setBehSiteEnabled(false);
                behSiteFragment.setStatusView(behSiteFragment.shippingCostText, behSiteFragment.statusCompleted);
                behSiteFragment.setStatusView(behSiteFragment.generalSettingText, behSiteFragment.basicInfoCompleted);

                // The label is always wrapped in parentheses. When the check fails for both values
                // it reads "(unknown)". With getMonths 2 and getDays 5 both passing it reads "(2
                // day-label and 5 hour-label)". With only getDays 5 passing it reads "(5
                // hour-label)".
                String paymentLimitTime = "(";
                if (!g_2.isNonZero(getDays) && !g_2.isNonZero(getMonths))
                    paymentLimitTime +=AppUtils.getString(R.string.unKnown);
                else {

                    String monthString = null, dayString = null;

                    if (g_2.isNonZero(getMonths))
                        monthString = getMonths + " " + g_2.getDayLabel();

                    if (g_2.isNonZero(getDays))
                        dayString = getDays + " " + g_2.getHourLabel();

                    // When both values pass, this combined text replaces the month-only string
                    // built above.
                    if (g_2.isNonZero(getMonths) && g_2.isNonZero(getDays))
                        monthString = getMonths + " " + g_2.getDayLabel() + " " + AppUtils.getString(R.string.and) + " " + getDays + " " + g_2.getHourLabel();

                    // monthString wins whenever it is set, so dayString is used only when the day
                    // value fails its check and only hours are known.
                    if (monthString != null)
                        paymentLimitTime += monthString;
                    else
                        paymentLimitTime += dayString;
                }
                paymentLimitTime += ")";
                behSiteFragment.invoicePaymentLimitText.setText(paymentLimitTime);

                // The pending panel and the normal status panel are mutually exclusive.
                if (isPending) {
                    behSiteFragment.pendingStatusLayout.setVisibility(View.VISIBLE);
                    behSiteFragment.behSiteStatusLayout.setVisibility(View.GONE);
                } else {
                    behSiteFragment.pendingStatusLayout.setVisibility(View.GONE);
                    behSiteFragment.behSiteStatusLayout.setVisibility(View.VISIBLE);
                }
                // Both flags are cleared because loadBehSiteInfo may have set either one.
                AppUtils.setBlocking(AppUtils.getRootView(behSiteFragment.self), false);
                AppUtils.setLoadingVisible(AppUtils.getRootView(behSiteFragment.self), false);

                // FAQ setting
                SharedPreferences toolTipsPrefs = MyApplication.appContext.getSharedPreferences("TOOLTIP", MODE_PRIVATE);
                SharedPreferences userDataPrefs = MyApplication.appContext.getSharedPreferences("USER_DATA", MODE_PRIVATE);
                SharedPreferences smsSettingPrefs = MyApplication.appContext.getSharedPreferences("SMS_SETTING", MODE_PRIVATE);
                SharedPreferences evreDexPrefs = MyApplication.appContext.getSharedPreferences("BEH_FOROUSH", MODE_PRIVATE);
                SharedPreferences.Editor toolTipsPropertiesEditor = toolTipsPrefs.edit();

                // The introduction tooltip stays visible until this key is true, and the key is
                // set below once a domain exists.
                boolean isTipShown = toolTipsPrefs.getBoolean("tooltip-beh-site-and-beh-link-introduction",false);

                if (isTipShown) {
                    behSiteFragment.tooltipFaqView.faqFrame.setVisibility(View.GONE);
                } else {
                    behSiteFragment.tooltipFaqView.faqFrame.setVisibility(View.VISIBLE);
                }

                // behSiteDomain section
                String message = AppUtils.getString(R.string.addBehSiteUrlDesc);
                String domain = data.getGeneralSetting().getUrl();
                boolean showAddressAndCopyButton = data.getGeneralSetting().isActive();
                boolean isDomainSaved = AppUtils.isNotBlank(domain);
                // Saving the key uses commit, a synchronous write. The tooltip visibility was
                // already chosen above, so a first-time domain hides the tooltip only on the next
                // load.
                if (isDomainSaved) {
                    toolTipsPrefs = MyApplication.appContext.getSharedPreferences("TOOLTIP", MODE_PRIVATE);
                    userDataPrefs = MyApplication.appContext.getSharedPreferences("USER_DATA", MODE_PRIVATE);
                    smsSettingPrefs = MyApplication.appContext.getSharedPreferences("SMS_SETTING", MODE_PRIVATE);
                    evreDexPrefs = MyApplication.appContext.getSharedPreferences("BEH_FOROUSH", MODE_PRIVATE);
                    SharedPreferences.Editor editor = toolTipsPrefs.edit();
                    editor.putBoolean("tooltip-beh-site-and-beh-link-introduction",true);
                    editor.commit();
                    message = domain;
                    // The domain text is filled only for an active site, even when a URL is saved.
                    if (showAddressAndCopyButton) behSiteFragment.behSiteDomainText.setText(domain);
                } else {
                    // Without a saved URL the domain frame is hidden even when the site is active.
                    showAddressAndCopyButton = false;
                }

                if (showAddressAndCopyButton)
                    behSiteFragment.behSiteDomainFrame.setVisibility(View.VISIBLE);
                else
                    behSiteFragment.behSiteDomainFrame.setVisibility(View.GONE);

                // The subtitle shows the saved domain, or the add-URL description when none
                // exists.
                behSiteFragment.addressSubTitleText.setText(message);
                behSiteFragment.tooltipFaqView.setTitle(behSiteFragment.behSiteInfo.getQuestion());
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the tapped view's id; an id with no case is ignored.
        switch (v.getId()){
            case R.id.li_behsite_general_setting:
                // The current subdomain is passed under the "behSiteSubDomain" extra so the domain
                // screen can receive it.
                String behSiteUrlValue = behSiteData.getGeneralSetting().getSubDomain();
                Intent it1 = new Intent(self, BehSiteDomainActivity.class);
                it1.putExtra("behSiteSubDomain", behSiteUrlValue);
                navigator.launch(it1);
                break;

            case R.id.li_behsite_shipping_settings:
                Intent it2 = new Intent(self, ShippingMethodsActivity.class);
                navigator.launch(it2);

                break;

            case R.id.li_behsite_faq_setting:
                Intent it3 = new Intent(self, BehSiteFaqSettingActivity.class);
                startActivity(it3);
                break;

            case R.id.li_behsite_about_us_setting:
                Intent it4 = new Intent(self, ShopAboutUsActivity.class);
                startActivity(it4);
                break;

            case R.id.frm_behSiteDomain:
                // Re-checks the active flag, matching the rule that shows this frame only for an
                // active site with a URL.
                if (behSiteData.getGeneralSetting().isActive()) AppUtils.openUrl(behSiteData.getGeneralSetting().getUrl(), self);
                break;

            case R.id.li_behsite_category_setting:
                Intent it5 = new Intent(self, BehSiteCategoryActivity.class);
                startActivity(it5);
                break;

            case R.id.li_cancel_is_pending:
                // Asks for confirmation before cancelling the pending subdomain request; the
                // callback gets the holder and a response listener bound to this screen.
                ActivityHolder cancelPendingHelper = new ActivityHolder(self);
                BehSiteSettingResponseListener productCallback = new BehSiteSettingResponseListener(this);
                ConfirmDialog dialog = new ConfirmDialog(cancelPendingHelper.activity, new ConfirmDialogData(0, AppUtils.getString(R.string.areYouCancelSendingSubDomain),
                        AppUtils.getString(R.string.yes),
                        AppUtils.getString(R.string.no), null, true), new SubdomainConfirmCallback(cancelPendingHelper, productCallback));
                dialog.show();
                break;

            case R.id.li_invoice_payment_time:
                navigator.launch(new Intent(self, InvoicePaymentTimeLimitActivity.class));
                break;

        }
    }

    /**
     * Clears both the blocking overlay and the loading indicator before finishing, so neither
     * remains if the activity is still shown.
     */
    public final void exitOnError() {
        AppUtils.setBlocking(AppUtils.getRootView(self), false);
        AppUtils.setLoadingVisible(AppUtils.getRootView(self), false);
        self.finish();
    }

    /**
     * Confirms a change of the enable switch. The description depends on the switch's current
     * checked state, which has already been flipped to the requested value.
     */
    public final void showActivationDialog() {
        String dialogDesc = "";
        boolean behSiteStatus = behSiteSwitchHolder.enableCheckBox.isChecked();
        if (behSiteStatus) {
            dialogDesc = AppUtils.getString(R.string.enableBehSiteDialogDescription);
        } else {
            dialogDesc = AppUtils.getString(R.string.disableBehSiteDialogDescription);
        }
        ConfirmDialog.DialogCallback listener = new ConfirmDialog.DialogCallback() {
            @Override
            public void onDismiss() {
            }

            @Override
            public void onCancel() {
                // Revert the switch to its previous state
                if (behSiteSwitchHolder.enableCheckBox.isChecked()) {
                    setBehSiteEnabled(false);
                } else {
                    setBehSiteEnabled(true);
                }
            }

            @Override
            public void onConfirm() {
                // The checked state is sent to the API as 1 for enable and 0 for disable, and
                // BehSiteSettingResponseListener handles the result.
                int isEnabled = behSiteSwitchHolder.enableCheckBox.isChecked() ? 1 : 0;
                AppUtils.setLoadingVisible(AppUtils.getRootView(self), true);

                BehSiteSettingResponseListener listener = new BehSiteSettingResponseListener(BehSiteAndBehLinkSettingActivity.this);
                ShortTimeoutApiProvider.getApi().behSiteBasicStatus(isEnabled).enqueue(new DatabaseSavingCallback(listener));
            }
        };
        ConfirmDialog dialog = new ConfirmDialog(self, new ConfirmDialogData(R.drawable.ic_edit_dialog, dialogDesc,
                MyApplication.appContext.getString(R.string.saveTitle), MyApplication.appContext.getString(R.string.cancellationTitle), null, true), listener);
        dialog.show();
    }

    /**
     * Marks a badge green with the completed text, or red with the not completed text.
     */
    public final void setStatusView(TextView statusView, boolean isCompleted) {
        if (isCompleted) {
            statusView.setText(AppUtils.getString(R.string.completed));
            statusView.setBackground(AppUtils.getDrawable(R.drawable.round_typical_green_r20));
        } else {
            statusView.setText(AppUtils.getString(R.string.notCompleted));
            statusView.setBackground(AppUtils.getDrawable(R.drawable.round_red_r20));
        }
    }

    /**
     * Activation needs both the general settings and the shipping status complete. For example,
     * registered but with no shipping method shows the warning dialog and leaves the switch
     * unchanged.
     */
    public final void onActivateClick() {
        boolean doNotHaveObjection = basicInfoCompleted && statusCompleted;
        if (doNotHaveObjection) {
            // Turning the switch on first makes the dialog show the enable text, and a cancel then
            // reverts the switch to off.
            setBehSiteEnabled(true);
            showActivationDialog();
        } else {
            CustomDialogData data = new CustomDialogData();
            data.btnBackgroundColor = "#757DFF";
            data.btnTextColor = "#FFFFFF";
            data.description = AppUtils.getString(R.string.notSetSettingForActivateBehSite);
            data.btnText = AppUtils.getString(R.string.underStand);
            data.priority = R.drawable.ic_warning;

            CustomDialog dialog = new CustomDialog(self, data,null);
            dialog.show();
        }
    }

    /**
     * Delegates to the switch holder, which owns the checkbox state.
     */
    public final void setBehSiteEnabled(boolean isBehSiteEnable) {
        behSiteSwitchHolder.setEnabledState(isBehSiteEnable);
    }
}
