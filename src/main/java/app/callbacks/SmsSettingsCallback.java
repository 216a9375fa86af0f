/*
 * Loads the SMS settings screen from a UserParcel reply. On success, while the host is alive and
 * the user has SMS settings, it shows the credit and saves the settings. It then colors the credit
 * by two stored limits, sets the five notification toggles and keeps a snapshot of them in
 * initialSettings. Without settings, the host is finished. The FAQ tooltip, the toggle binding and
 * hiding the loading run whatever that outcome was. Both error paths hide the loading and finish
 * the host.
 */
package app.callbacks;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.evredex.android.R;
import com.evredex.android.activities.SmsActivity;
import com.evredex.android.utils.MyApplication;

import app.ui2.AppPreferences;
import app.ui2.AppUtils;
import app.model2.SmsNotificationSettings;
import app.model2.UserAccount;
import api.model.AppConfig;
import api.model.UserParcel;
import app.webservice.ApiResponse;
import app.webservice.BaseCallback;
import retrofit2.Call;
import retrofit2.Response;

public final class SmsSettingsCallback extends BaseCallback<ApiResponse<UserParcel>> {
    public final SmsActivity activity;

    @Override
    public final void showServerError(Call<ApiResponse<UserParcel>> call, Response<ApiResponse<UserParcel>> response) {
        // On any failure the screen closes after the loading is hidden.
        super.showServerError(call, response);
        // Turn the loading off.
        SmsActivity.hideLoading(activity);
        // Finish the activity.
        activity.activity.finish();
    }

    @Override
    public final void onErrorMessage(String message) {
        // Turn the loading off.
        SmsActivity.hideLoading(activity);
        // Finish the activity.
        activity.activity.finish();
    }

    @Override
    public final void onSuccessResult(Response response) {
        UserParcel reply = (UserParcel) ((ApiResponse) response.body()).getResult();
        // The reply and its user are used directly, so both must be present.
        UserAccount userAccount = reply.getUser();
        // When the host is gone, only this block is skipped; the code after it still runs.
        if (AppUtils.isAlive(activity.activity)) {
            if (userAccount.getSmsSetting() != null) {
                // dataLoaded is set only when SMS settings exist.
                activity.dataLoaded = true;
                SmsNotificationSettings settings = userAccount.getSmsSetting();
                activity.creditText.setText(String.valueOf(userAccount.getSmsCredit()));
                new AppPreferences().saveSmsSettings(userAccount);
                // Save remaining account fields.
                int remainingCredit = userAccount.getSmsCredit();
                // Show message carrying user credit given a limit.
                activity.endCreditFrame.setVisibility(View.GONE);
                SharedPreferences toolTipPrefs = MyApplication.appContext.getSharedPreferences("TOOLTIP", Context.MODE_PRIVATE);
                MyApplication.appContext.getSharedPreferences("USER_DATA", Context.MODE_PRIVATE);
                SharedPreferences smsPrefs = MyApplication.appContext.getSharedPreferences("SMS_SETTING", Context.MODE_PRIVATE);
                MyApplication.appContext.getSharedPreferences("BEH_FOROUSH", Context.MODE_PRIVATE);
                toolTipPrefs.edit();

                // Credit bands use the limits stored under SMS_SETTING, both 0 when absent, and
                // every credit falls into exactly one band. With min 10 and warning 50, a credit
                // of 30 turns orange, 5 turns red and shows the recharge alert, and 80 takes the
                // accent color and hides the alert. A credit of exactly 50 is still orange, and
                // exactly 10 is red. With both limits at 0, any positive credit takes the accent
                // color and 0 is red.
                if (remainingCredit > new AppConfig(smsPrefs.getLong("MIN_SMS_CREDIT_LIMIT", 0), smsPrefs.getLong("WARNING_SMS_CREDIT_LIMIT", 0)).getMinSmsCreditLimit() && remainingCredit <= new AppConfig(smsPrefs.getLong("MIN_SMS_CREDIT_LIMIT", 0), smsPrefs.getLong("WARNING_SMS_CREDIT_LIMIT", 0)).getWarningSmsCreditLimit()) {
                    activity.setTextColorRes(R.color.colorOrange, false);
                } else if (remainingCredit <= new AppConfig(smsPrefs.getLong("MIN_SMS_CREDIT_LIMIT", 0), smsPrefs.getLong("WARNING_SMS_CREDIT_LIMIT", 0)).getMinSmsCreditLimit()) {
                    activity.setTextColorRes(R.color.colorRed, false);
                    // endCreditFrame was hidden above, so only the red band shows it.
                    activity.endCreditFrame.setVisibility(View.VISIBLE);
                    activity.alertCreditText.setVisibility(View.VISIBLE);
                    activity.alertCreditText.setText(MyApplication.appContext.getString(R.string.forUsingSmsServicePleaseRechargeItTitle));
                } else if (remainingCredit > new AppConfig(smsPrefs.getLong("MIN_SMS_CREDIT_LIMIT", 0), smsPrefs.getLong("WARNING_SMS_CREDIT_LIMIT", 0)).getWarningSmsCreditLimit()) {
                    activity.setTextColorRes(R.color.colorAccent, true);
                    // The orange band leaves alertCreditText as it was.
                    activity.alertCreditText.setVisibility(View.GONE);
                }
                // Update toggles from existing settings.
                activity.confirmInvoiceToggle.setEnabledState(settings.getHasDoingSmsNotification());
                activity.packingInvoiceToggle.setEnabledState(settings.getHasPackingAndShippingSmsNotification());
                activity.sendToggle.setEnabledState(settings.getHasPostedSmsNotification());
                activity.fillInvoiceToggle.setEnabledState(settings.getHasCompletedInvoiceNotification());
                activity.creditAlmostEndingToggle.setEnabledState(settings.getHasSmsCreditAboutToFinish());
                // Save the checkbox states.
                activity.initialSettings = new SmsNotificationSettings(
                        settings.getHasPostedSmsNotification(),
                        settings.getHasDoingSmsNotification(),
                        settings.getHasPackingAndShippingSmsNotification(),
                        settings.getHasCompletedInvoiceNotification(),
                        settings.getHasSmsCreditAboutToFinish());
            } else {
                // Finish the activity.
                activity.activity.finish();
            }
        }
        // Runs even if the host was finished above. The reply's FAQ is kept in pendingSettings,
        // and its question becomes the tooltip title.
        activity.pendingSettings = reply.getFaq();
        activity.faqTooltipView.setTitle(activity.pendingSettings.getQuestion());
        // Each toggle is bound with its own enable and disable checkboxes.
        activity.bindToggle(activity.confirmInvoiceToggle, activity.confirmInvoiceToggle.enableCheckBox, activity.confirmInvoiceToggle.disableCheckBox);
        activity.bindToggle(activity.packingInvoiceToggle, activity.packingInvoiceToggle.enableCheckBox, activity.packingInvoiceToggle.disableCheckBox);
        activity.bindToggle(activity.sendToggle, activity.sendToggle.enableCheckBox, activity.sendToggle.disableCheckBox);
        activity.bindToggle(activity.fillInvoiceToggle, activity.fillInvoiceToggle.enableCheckBox, activity.fillInvoiceToggle.disableCheckBox);
        activity.bindToggle(activity.creditAlmostEndingToggle, activity.creditAlmostEndingToggle.enableCheckBox, activity.creditAlmostEndingToggle.disableCheckBox);
        // Turn the loading off.
        SmsActivity.hideLoading(activity);
    }

    public SmsSettingsCallback(SmsActivity activity) {
        this.activity = activity;
    }
}
