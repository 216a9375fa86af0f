/*
 * Settings screen that links to the shop, payment, SMS, support and other setting activities and
 * marks the required settings that are still missing. onViewCreated binds the views and click
 * handling, sets up the two tooltips and the plan sections, starts loadSettings and renders the
 * stored state with refreshViews. loadSettings fetches account data from the server, stores it in
 * AppPreferences and the app database, then calls refreshViews. refreshViews reads only those
 * stores, so the screen shows saved data first and server data once the request succeeds. onResume
 * and onHiddenChanged start the fetch again, guarded by isLoading.
 */
package app.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.checksum.PlanReservationStatusDao;

import com.evredex.android.R;
import com.evredex.android.activities.AboutUsActivity;
import com.evredex.android.activities.BackupActivity;
import com.evredex.android.activities.BehSiteAndBehLinkSettingActivity;
import com.evredex.android.activities.BehSiteIntroductionActivity;
import com.evredex.android.activities.CallUsActivity;
import com.evredex.android.activities.FaqActivity;
import com.evredex.android.activities.MainActivity;
import com.evredex.android.activities.MyInvoiceSettingActivity;
import com.evredex.android.activities.MyShopInformationActivity;
import com.evredex.android.activities.PaymentMethodActivity;
import com.evredex.android.activities.SmsActivity;
import com.evredex.android.activities.TicketActivity;
import com.evredex.android.database.AppDatabase;
import com.evredex.android.utils.MyApplication;

import app.model.FlagHolder;
import app.model.SubscriptionInfo;
import app.model2.SmsNotificationSettings;
import app.model2.UserAccount;

import app.ui2.AppUtils;
import app.ui2.AppPreferences;
import app.ui2.ProfileHeaderHolder;
import app.ui2.TooltipViewHolder;
import app.ui2.ErrorTooltipView;

import app.webservice.AccountInfo;
import app.webservice.ApiResponse;
import app.webservice.BaseCallback;
import app.webservice.ShortTimeoutApiProvider;

import retrofit2.Call;
import retrofit2.Response;

public class SettingFragment extends Fragment implements View.OnClickListener {
    private View rootView;
    FrameLayout zeroMessagesFrame, smsServiceButton, smsSettingButton, behSiteLinkSettingButton;
    private ImageView smsStatusImage, supportBadgeImage, shopNotFilledImage, paymentNotFilledImage;
    private LinearLayout faqButton, callUsButton, supportButton,
            shopInfoButton, paymentButton, factorSettingButton, aboutUsButton,
            backupButton, planDataLayout, behSiteSmsLayout;
    private TextView smsStatusText, supportMessageText, behSiteStatusText;
    /**
     * Set while a settings request is in flight, so repeated calls from onViewCreated, onResume
     * and onHiddenChanged do not start overlapping requests.
     */
    private boolean isLoading = false;
    private CardView supportMessagesCard, shopNotFilledCard, paymentNotFilledCard;
    /**
     * Created in onViewCreated; refreshViews, loadSettings and onClick depend on it, so none of
     * them may run before the view exists.
     */
    private AppPreferences preferences;
    private FragmentActivity hostActivity;
    ProfileHeaderHolder shopSummaryCard;
    ErrorTooltipView incompleteTooltip;
    TooltipViewHolder completedTooltip;




    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_setting, container, false);

        return rootView;
    }

    /**
     * Renders stored values at once, then asks the server for fresh ones. On first display this
     * follows onViewCreated, and if that request is still running, the isLoading check skips this
     * one.
     */
    @Override
    public void onResume() {
        super.onResume();

            refreshViews();

            loadSettings();
    }

    /**
     * Returns at once while a previous request is pending; isLoading is cleared in each of the
     * three callback methods below.
     */
    final void loadSettings() {
        if (isLoading)
            return;

        isLoading = true;
        ShortTimeoutApiProvider.getApi().getSettingData().enqueue(new BaseCallback<ApiResponse<AccountInfo>>() {
            @Override
            public void onSuccessResult(Response response) {
                ApiResponse<AccountInfo> result = (ApiResponse<AccountInfo>) response.body();

                AccountInfo info = result.getResult();

                // The unread ticket count is saved first; refreshViews later reads it back to show
                // the support badge and message.
                preferences.saveUnreadTickets(info.getUnreadTicketsCount());

                SubscriptionInfo currentPlan = info.getPlanInformation().getActivePlan();
                com.bumptech.glide.g_2.saveEntities(currentPlan);

                isLoading = false;
                UserAccount user = info.getUser();
                // The user and its beh site enabled flag are written to preferences and the
                // database, where refreshViews reads them back.
                preferences.saveUser(user);

                    AppDatabase.getInstance(MyApplication.appContext).getBehSiteGeneralSettingDao().setEnabled(user.getBehSite().isEnabled());


                int invoicesCount = user.getInvoicesCount();
                // The invoice count goes to the user preferences under INVOICES_COUNT; apply
                // writes it in the background without blocking this callback.
                SharedPreferences.Editor editor = preferences.userPrefs.edit();
                editor.putInt("INVOICES_COUNT", invoicesCount);
                editor.apply();
                // Rebinds the summary card with the server plan, passing true where onViewCreated
                // passes false for the stored plan.
                shopSummaryCard.bind(currentPlan, true);

                // replace the stored plan flag with the one from the server
                PlanReservationStatusDao flagHolderDao = AppDatabase.getInstance(MyApplication.appContext).getPlanReservationStatusDao();
                boolean planFlag = info.getPlanInformation().hasPlanReservations();
                flagHolderDao.clear();
                flagHolderDao.insert(new FlagHolder(planFlag));

                // Redraws the screen from the values just stored.
                refreshViews();

                MainActivity mainActivity = MyApplication.mainActivity;
                if (null != mainActivity)
                    com.bumptech.glide.h_2.x(mainActivity);
            }

            // A failed request only clears the loading flag, and the screen keeps its stored
            // values.
            @Override
            public void onErrorMessage(String failureMessage) {
                isLoading = false;
            }

            @Override
            public void onResponse(Call<ApiResponse<AccountInfo>> call, Response<ApiResponse<AccountInfo>> response) {
                super.onResponse(call, response);
                // Cleared after the base handling of every response, successful or not.
                isLoading = false;
            }
        });
    }

    /**
     * Draws the screen from AppPreferences and the database alone, without network access, so it
     * can run both before and after loadSettings.
     */
    private void refreshViews() {
        UserAccount user = preferences.getUser();
        SmsNotificationSettings settings = preferences.getSmsNotificationSettings();

        boolean isPaymentMethodSet = user.getHasPaymentMethod();
        boolean isShopInfoSet = user.getHasShopSetting();

        // Both tooltips are hidden first, so that at most one of them is shown afterwards.
        incompleteTooltip.hide();
        completedTooltip.hide();

        // With shop info and payment method both set, the completed tooltip shows until
        // COMPLETE_SETTING_TOOLTIP_SHOWN_STATUS is true. If either is missing, the incomplete
        // tooltip shows.
        if (isPaymentMethodSet && isShopInfoSet) {
            if (!preferences.tooltipPrefs.getBoolean("COMPLETE_SETTING_TOOLTIP_SHOWN_STATUS", false)) {
                completedTooltip.show();
            } else
                completedTooltip.hide();

        } else {
            incompleteTooltip.show();
        }

        // INVISIBLE hides the not-filled card and image while keeping their space in the layout.
        if (user.getHasShopSetting()) {
            shopNotFilledCard.setVisibility(View.INVISIBLE);
            shopNotFilledImage.setVisibility(View.INVISIBLE);
        } else {
            shopNotFilledCard.setVisibility(View.VISIBLE);
            shopNotFilledImage.setVisibility(View.VISIBLE);
        }

        if (user.getHasPaymentMethod()) {
            paymentNotFilledCard.setVisibility(View.INVISIBLE);
            paymentNotFilledImage.setVisibility(View.INVISIBLE);
        } else {
            paymentNotFilledCard.setVisibility(View.VISIBLE);
            paymentNotFilledImage.setVisibility(View.VISIBLE);
        }

        MainActivity mainActivity = MyApplication.mainActivity;
        if (null != mainActivity)
            com.bumptech.glide.h_2.x(mainActivity);

        // True when any of the five SMS notification options is turned on; the credit warnings
        // below apply only then.
        boolean isThereAnyNotFilledSetting = settings.getHasDoingSmsNotification() ||
                settings.getHasPackingAndShippingSmsNotification() ||
                settings.getHasPostedSmsNotification() ||
                settings.getHasCompletedInvoiceNotification() ||
                settings.getHasSmsCreditAboutToFinish();

        // Google Play users get no banner change here. Others get the almost-ended, ended or
        // default banner.
        if (!preferences.getUser().getGooglePlay()) {
            // credit above the ended limit but within the warning limit: almost finished
            if (isThereAnyNotFilledSetting && user.getSmsCredit() > preferences.getSmsCreditLimit().getMinSmsCreditLimit() && user.getSmsCredit() <= preferences.getSmsCreditLimit().getWarningSmsCreditLimit()) {
                smsStatusImage.setVisibility(View.VISIBLE);
                setStatusBanner(AppUtils.getString(R.string.smsCreditAlmostEnd), R.drawable.container_shadow_orange_color_r10, R.drawable.container_shadow_orange_color_r10, R.drawable.orange_oval, R.color.colorOrange);
            } else if (isThereAnyNotFilledSetting && user.getSmsCredit() <= preferences.getSmsCreditLimit().getMinSmsCreditLimit()) {
                // Example with a minimum of 10 and a warning limit of 50: credit 30 takes the
                // orange branch above, credit 10 or less lands here with the red ended banner, and
                // credit 60 falls through to the default.
                smsStatusImage.setVisibility(View.VISIBLE);
                setStatusBanner(AppUtils.getString(R.string.smsCreditEnded), R.drawable.container_shadow_red_color_r10, R.drawable.container_shadow_red_color_r10, R.drawable.red_oval, R.color.colorRed);
            } else
                showDefaultBanner();
        }

        // The beh site status text follows the enabled flag that loadSettings stores in the
        // database.
        if (AppDatabase.getInstance(MyApplication.appContext).getBehSiteGeneralSettingDao().copy().isEnabled())
            behSiteStatusText.setVisibility(View.VISIBLE);
        else
            behSiteStatusText.setVisibility(View.GONE);

        // With no unread tickets, the zero-messages frame replaces the messages card. Otherwise
        // the count is shown before the new-messages title, for example 3 followed by that title.
        int unreadTickets = preferences.getUnreadTickets();
        if (unreadTickets == 0) {
            supportBadgeImage.setVisibility(View.INVISIBLE);
            supportMessageText.setText(R.string.noNewSupportMessagesTitle);
            zeroMessagesFrame.setVisibility(View.VISIBLE);
            supportMessagesCard.setVisibility(View.GONE);
        } else {
            supportBadgeImage.setVisibility(View.VISIBLE);
            zeroMessagesFrame.setVisibility(View.GONE);
            supportMessagesCard.setVisibility(View.VISIBLE);
            supportMessageText.setText(unreadTickets + " " + AppUtils.getString(R.string.newMessagesTitle));
        }
    }

    /**
     * Hides the status image and shows the default title with the plain backgrounds and the
     * primary color.
     */
    private void showDefaultBanner() {
        smsStatusImage.setVisibility(View.GONE);
        setStatusBanner(AppUtils.getString(R.string.yourSmsPartnerAndCustomer), R.drawable.container_shadow_r10, R.drawable.container_shadow_r10, 0, R.color.colorPrimary);
    }

    /**
     * The two background arguments go to the setting and service buttons; every call shown passes
     * the same drawable for both.
     */
    private void setStatusBanner(String statusTitle, int smsButtonBackground, int settingButtonBackground, int statusImage, int statusTextColor) {
        smsSettingButton.setBackground(AppUtils.getDrawable(settingButtonBackground));
        smsStatusText.setTextColor(AppUtils.getColor(statusTextColor));
        smsStatusText.setText(statusTitle);
        smsServiceButton.setBackground(AppUtils.getDrawable(smsButtonBackground));
        // Zero means no image, so the current image resource is left as it is.
        if (statusImage != 0)
            smsStatusImage.setImageResource(statusImage);
    }

    /**
     * Views are looked up through rootView from onCreateView, which is the same view that is
     * passed in here.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Preferences and the host activity are set before any other step, because refreshViews,
        // loadSettings and onClick use them.
        preferences = new AppPreferences();
        hostActivity = getActivity();
        faqButton = rootView.findViewById(R.id.li_faq);
        smsSettingButton = rootView.findViewById(R.id.frm_sms_service_setting_button);
        smsStatusImage = rootView.findViewById(R.id.img_sms_activation_status);
        smsStatusText = rootView.findViewById(R.id.txt_sms_activation_status);
        smsServiceButton = rootView.findViewById(R.id.frm_behsite_sms_service);
        behSiteLinkSettingButton = rootView.findViewById(R.id.frm_behsite_behlink_setting);
        callUsButton = rootView.findViewById(R.id.li_call_us);
        zeroMessagesFrame = rootView.findViewById(R.id.frm_support_zero_message);
        supportMessagesCard = rootView.findViewById(R.id.crd_support_new_messages);
        shopInfoButton = rootView.findViewById(R.id.li_shop_imformation);
        factorSettingButton = rootView.findViewById(R.id.li_factors_setting);
        supportButton = rootView.findViewById(R.id.li_support);
        supportMessageText = rootView.findViewById(R.id.txt_support_message);
        paymentButton = rootView.findViewById(R.id.li_payment);
        aboutUsButton = rootView.findViewById(R.id.li_about_us);
        backupButton = rootView.findViewById(R.id.li_backup);
        supportBadgeImage = rootView.findViewById(R.id.img_support_badge);
        paymentNotFilledImage = rootView.findViewById(R.id.img_payment_method_not_filled);
        shopNotFilledImage = rootView.findViewById(R.id.img_shop_not_filled);
        shopNotFilledCard = rootView.findViewById(R.id.crd_shop_not_filled);
        paymentNotFilledCard = rootView.findViewById(R.id.crd_payment_method_not_filled);
        behSiteStatusText = rootView.findViewById(R.id.txt_behSiteStatus);
        planDataLayout = rootView.findViewById(R.id.li_planData);
        behSiteSmsLayout = rootView.findViewById(R.id.lin_behsiteBehlinkSms);

        // All ten buttons share this fragment as their listener, and onClick tells them apart by
        // view id.
        backupButton.setOnClickListener(this);
        behSiteLinkSettingButton.setOnClickListener(this);
        callUsButton.setOnClickListener(this);
        smsServiceButton.setOnClickListener(this);
        supportButton.setOnClickListener(this);
        paymentButton.setOnClickListener(this);
        factorSettingButton.setOnClickListener(this);
        faqButton.setOnClickListener(this);
        aboutUsButton.setOnClickListener(this);
        shopInfoButton.setOnClickListener(this);

        AppUtils.setupToolbar(hostActivity, view, getString(R.string.setting), 0, false);

        // Each tooltip is built on the fragment's view and given its entry by key before
        // refreshViews decides which one to show.
        completedTooltip = new TooltipViewHolder(getView(), null);
        completedTooltip.showEntry(completedTooltip.getEntry("tooltip-completed-require-setting"));

        incompleteTooltip = new ErrorTooltipView(getView());
        incompleteTooltip.showEntry(incompleteTooltip.getEntry("tooltip-not-completed-setting"));

        // When plan features are to be hidden, the beh site/SMS section and the plan data section
        // are removed from the layout.
        if (AppUtils.shouldHidePlanFeatures()) {
            behSiteSmsLayout.setVisibility(View.GONE);
            planDataLayout.setVisibility(View.GONE);
        } else {
            behSiteSmsLayout.setVisibility(View.VISIBLE);
            planDataLayout.setVisibility(View.VISIBLE);
        }

        // The request starts before the stored data is drawn, and its results redraw the screen
        // when they arrive.
        loadSettings();

        refreshViews();

        // The summary card first shows the plan stored in the database; loadSettings later rebinds
        // it with the server plan.
        shopSummaryCard = new ProfileHeaderHolder(getView(), hostActivity);
            SubscriptionInfo currentPlan = AppDatabase.getInstance(MyApplication.appContext).getUserPlanInvoiceDao().get();
            shopSummaryCard.bind(currentPlan, false);
    }

    /**
     * Dispatches on the clicked view id to open the matching activity. Most are started from the
     * host activity, but the shop info screen is started from the fragment.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.frm_behsite_sms_service:
                // The SMS screen opens only for users who are not marked as Google Play users.
                if (!preferences.getUser().getGooglePlay())
                    hostActivity.startActivity(new Intent(hostActivity, SmsActivity.class));
                break;
            case R.id.li_shop_imformation:
                startActivity(new Intent(hostActivity, MyShopInformationActivity.class));
                break;

            case R.id.frm_behsite_behlink_setting:
                // Opens the beh site and beh link settings only with an active plan that includes
                // plan-feature-beh-link; otherwise it opens the introduction screen.
                if (AppUtils.hasActivePlan() && AppDatabase.getInstance(MyApplication.appContext).getUserActiveFeatureDao().exists("plan-feature-beh-link")) {
                    hostActivity.startActivity(new Intent(hostActivity, BehSiteAndBehLinkSettingActivity.class));
                } else {
                    hostActivity.startActivity(new Intent(hostActivity, BehSiteIntroductionActivity.class));
                }
                break;
            case R.id.li_about_us:
                hostActivity.startActivity(new Intent(hostActivity, AboutUsActivity.class));
                break;
            case R.id.li_payment:
                hostActivity.startActivity(new Intent(hostActivity, PaymentMethodActivity.class));
                break;
            case R.id.li_call_us:
                hostActivity.startActivity(new Intent(hostActivity, CallUsActivity.class));
                break;
            case R.id.li_support:
                hostActivity.startActivity(new Intent(hostActivity, TicketActivity.class));
                break;
            case R.id.li_factors_setting:
                hostActivity.startActivity(new Intent(hostActivity, MyInvoiceSettingActivity.class));
                break;
            case R.id.li_faq:
                hostActivity.startActivity(new Intent(hostActivity, FaqActivity.class));
                break;
            case R.id.li_backup:
                hostActivity.startActivity(new Intent(hostActivity, BackupActivity.class));
                break;
        }
    }

    /**
     * Hide and show transactions do not call onResume, so becoming visible again triggers a fresh
     * settings request.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (!hidden) {
            loadSettings();
        }
    }
}
