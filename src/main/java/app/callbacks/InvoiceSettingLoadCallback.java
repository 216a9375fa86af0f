/*
 * Closes the invoice-settings screen once the server accepts the settings. When the reply carries
 * invoice settings, their unit id is stored as DEFAULT_UNIT_ID in the USER_DATA preferences. The
 * three account flags are always refreshed, then an update message is shown and the screen
 * finishes. A server error or an error message only hides the loading view, so the user stays on
 * the form and can retry.
 */
package app.callbacks;

import android.content.Context;
import android.content.SharedPreferences;

import api.model.UserParcel;
import app.model2.PackagingOptions;
import app.model2.UserAccount;
import app.ui2.AppUtils;
import app.webservice.ApiResponse;
import app.webservice.BaseCallback;
import com.evredex.android.R;
import com.evredex.android.activities.MyInvoiceSettingActivity;
import com.evredex.android.utils.MyApplication;
import retrofit2.Call;
import retrofit2.Response;

public final class InvoiceSettingLoadCallback extends BaseCallback<ApiResponse<UserParcel>> {

    public final MyInvoiceSettingActivity activity;

    public InvoiceSettingLoadCallback(MyInvoiceSettingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(Response<ApiResponse<UserParcel>> response) {
        UserParcel cashPaymentResponse = response.body().getResult();

        UserAccount userAccount = cashPaymentResponse.getUser();

        SharedPreferences token_info = MyApplication.appContext.getSharedPreferences("TOOLTIP", Context.MODE_PRIVATE);
        SharedPreferences user_data = MyApplication.appContext.getSharedPreferences("USER_DATA", Context.MODE_PRIVATE);
        SharedPreferences sms_setting = MyApplication.appContext.getSharedPreferences("SMS_SETTING", Context.MODE_PRIVATE);
        SharedPreferences beh_foroush_settings = MyApplication.appContext.getSharedPreferences("BEH_FOROUSH", Context.MODE_PRIVATE);

        final SharedPreferences.Editor token_info_Editor = token_info.edit();

        final SharedPreferences.Editor user_data_Editor = user_data.edit();
        // A reply without packaging options keeps the earlier DEFAULT_UNIT_ID.
        PackagingOptions PackagingOptions = userAccount.getInvoiceSetting();
        if (PackagingOptions != null) {
            int defaultUnitId = PackagingOptions.getUnitId();
            // For example, a reply with unit id 3 stores 3, replacing whatever value was there
            // before.
            user_data_Editor.putInt("DEFAULT_UNIT_ID", defaultUnitId);
            user_data_Editor.apply();
        }

        // The flags go through a separate editor and are applied whether or not the unit id was
        // written. Their keys do not overlap with DEFAULT_UNIT_ID.
        final SharedPreferences.Editor user_data_Editor3 = user_data.edit();
        user_data_Editor3.putBoolean("HAS_INVOICE_SETTING", userAccount.getHasInvoiceSetting());
        user_data_Editor3.putBoolean("HAS_SHOP_SETTING", userAccount.getHasShopSetting());
        user_data_Editor3.putBoolean("HAS_PAYMENT_METHOD", userAccount.getHasPaymentMethod());
        user_data_Editor3.apply();

        // The message is shown on activity.activity, while finish() is called on the screen object
        // itself.
        AppUtils.showMessage(MyApplication.appContext.getString(R.string.updateData), activity.activity);
        activity.finish();
    }

    @Override
    public void showServerError(Call<ApiResponse<UserParcel>> call, Response<ApiResponse<UserParcel>> response) {
        super.showServerError(call, response);
        MyInvoiceSettingActivity activity = this.activity;
        // Hides only the loading view; the entered values stay on screen for another attempt.
        AppUtils.showLoading(activity.getRootView(), false);
    }

    @Override
    public void onErrorMessage(String message) {
        MyInvoiceSettingActivity activity = this.activity;
        AppUtils.showLoading(activity.getRootView(), false);
    }
}
