/*
 * Fills the invoice-settings form from the settings stored on the server and refreshes the three
 * account flags in USER_DATA. Nothing on success runs once the screen is no longer alive. When
 * settings are present, every input, toggle and the unit picker take the server's value. The
 * expiry is shown as a day/hour label and copied into expireDateState, and the loaded object is
 * kept as originalSetting. The cost inputs then get their focus state and click listeners. Missing
 * settings, a server error or an error message close the screen.
 */
package app.callbacks;

import android.content.Context;
import android.content.SharedPreferences;

import api.model.UserParcel;
import app.model2.PackagingOptions;
import app.model2.UserAccount;
import app.ui2.AppUtils;
import app.ui2.EditTextHolder;
import app.ui2.PagingStateCopy;
import app.webservice.ApiResponse;
import app.webservice.BaseCallback;
import com.evredex.android.activities.MyInvoiceSettingActivity;
import com.evredex.android.utils.MyApplication;
import retrofit2.Call;
import retrofit2.Response;

public final class InvoiceSettingSaveCallback extends BaseCallback<ApiResponse<UserParcel>> {

    public final MyInvoiceSettingActivity activity;

    public InvoiceSettingSaveCallback(MyInvoiceSettingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(Response<ApiResponse<UserParcel>> response) {
        UserParcel cashPaymentResponse = response.body().getResult();
        MyInvoiceSettingActivity activity = this.activity;
        if (AppUtils.isActivityAlive(activity.activity)) {
            UserAccount userAccount = cashPaymentResponse.getUser();
            PackagingOptions PackagingOptions = userAccount.getInvoiceSetting();
            if (PackagingOptions != null) {
                activity.confirmExit = true;
                int expireDay = PackagingOptions.getExpirationDays();
                int expireHour = PackagingOptions.getExpireTime();
                String expireText = com.bumptech.glide.g_2.formatDayHourLabel(expireDay, expireHour);
                activity.expireDateText.setText(expireText);
                activity.notesInput.setText(PackagingOptions.getNotes());
                // Costs are written through EditTextHolder.setLongValue rather than set as raw
                // text.
                EditTextHolder.setLongValue(activity.packingCostInput, PackagingOptions.getPackagingCost());
                EditTextHolder.setLongValue(activity.sendingCostInput, PackagingOptions.getShippingCost());
                activity.termsInput.setText(PackagingOptions.getTerms());
                activity.unitPicker.selectUnit(PackagingOptions.getUnitId());
                activity.packingToggle.setEnabledState(PackagingOptions.isPackaging());
                activity.shippingToggle.setEnabledState(PackagingOptions.isShipping());
                PagingStateCopy expireDateState = activity.expireDateState;
                // expireDateState reuses page for the days and pageSize for the hours. For
                // example, 3 days and 12 hours give page 3 and pageSize 12.
                expireDateState.page = PackagingOptions.getExpirationDays();
                expireDateState.pageSize = PackagingOptions.getExpireTime();
                activity.originalSetting = PackagingOptions;
                // Each cost input is updated together with its own pair of enable and disable
                // boxes.
                activity.updateFocusable(activity.packingCostInput, activity.packingEnableBox, activity.packingDisableBox);
                activity.updateFocusable(activity.sendingCostInput, activity.shippingEnableBox, activity.shippingDisableBox);
                // setOnClickListener replaces any listener from an earlier reply, so reloading
                // does not stack handlers.
                activity.sendingCostInput.setOnClickListener(new MyInvoiceEditTextClickListener(activity, activity.sendingCostInput));
                activity.packingCostInput.setOnClickListener(new MyInvoiceEditTextClickListener(activity, activity.packingCostInput));

            } else {
                activity.activity.finish();
            }
            // The flags are still refreshed when the settings are missing and the screen is about
            // to finish.
            SharedPreferences token_info = MyApplication.appContext.getSharedPreferences("TOOLTIP", Context.MODE_PRIVATE);
            SharedPreferences user_data = MyApplication.appContext.getSharedPreferences("USER_DATA", Context.MODE_PRIVATE);
            SharedPreferences sms_setting = MyApplication.appContext.getSharedPreferences("SMS_SETTING", Context.MODE_PRIVATE);
            SharedPreferences beh_foroush_settings = MyApplication.appContext.getSharedPreferences("BEH_FOROUSH", Context.MODE_PRIVATE);

            final SharedPreferences.Editor token_info_Editor = token_info.edit();

            final SharedPreferences.Editor user_data_Editor = user_data.edit();
            user_data_Editor.putBoolean("HAS_INVOICE_SETTING", userAccount.getHasInvoiceSetting());
            user_data_Editor.putBoolean("HAS_SHOP_SETTING", userAccount.getHasShopSetting());
            user_data_Editor.putBoolean("HAS_PAYMENT_METHOD", userAccount.getHasPaymentMethod());
            user_data_Editor.apply();
            // Progress is hidden only inside the alive check; a screen that has already died skips
            // it.
            AppUtils.showProgress(activity.getRootView(), false);
        }
    }

    @Override
    public void showServerError(Call<ApiResponse<UserParcel>> call, Response<ApiResponse<UserParcel>> response) {
        super.showServerError(call, response);
        AppUtils.showProgress(activity.getRootView(), false);
        activity.activity.finish();
    }

    @Override
    public void onErrorMessage(String message) {
        AppUtils.showProgress(activity.getRootView(), false);
        activity.activity.finish();
    }
}
