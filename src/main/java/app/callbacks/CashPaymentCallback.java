/*
 * Handles the server's reply after the cash-on-delivery setting is sent. On success it writes
 * three account flags to the USER_DATA preferences and shows an update message. It then returns
 * the activity's current enabled state to the caller as the "isActive" result extra and closes the
 * screen. A server error or an error message only toggles the loading indicator, so the screen
 * stays open and the user can try again.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import api.model.UserParcel;
import app.model2.UserAccount;
import app.ui2.AppUtils;
import app.webservice.ApiResponse;
import app.webservice.BaseCallback;
import com.evredex.android.R;
import com.evredex.android.activities.CashPaymentActivity;
import com.evredex.android.utils.MyApplication;
import retrofit2.Call;
import retrofit2.Response;

public final class CashPaymentCallback extends BaseCallback<ApiResponse<UserParcel>> {

    public final CashPaymentActivity activity;

    public CashPaymentCallback(CashPaymentActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(Response<ApiResponse<UserParcel>> response) {
        UserAccount userAccount = response.body().getResult().getUser();

        SharedPreferences token_info = MyApplication.appContext.getSharedPreferences("TOOLTIP", Context.MODE_PRIVATE);
        SharedPreferences user_data = MyApplication.appContext.getSharedPreferences("USER_DATA", Context.MODE_PRIVATE);
        SharedPreferences sms_setting = MyApplication.appContext.getSharedPreferences("SMS_SETTING", Context.MODE_PRIVATE);
        SharedPreferences beh_foroush_settings = MyApplication.appContext.getSharedPreferences("BEH_FOROUSH", Context.MODE_PRIVATE);

        final SharedPreferences.Editor token_info_Editor = token_info.edit();

        final SharedPreferences.Editor user_data_Editor = user_data.edit();
        // All three flags go through one editor and one apply(), so they are committed to memory
        // together; the disk write happens asynchronously.
        user_data_Editor.putBoolean("HAS_INVOICE_SETTING", userAccount.getHasInvoiceSetting());
        user_data_Editor.putBoolean("HAS_SHOP_SETTING", userAccount.getHasShopSetting());
        user_data_Editor.putBoolean("HAS_PAYMENT_METHOD", userAccount.getHasPaymentMethod());
        user_data_Editor.apply();

        AppUtils.showMessage(MyApplication.appContext.getString(R.string.updateData), activity.activity);

        Intent intent = new Intent();
        // The value comes from the activity's live field, not from the reply, so the caller
        // receives whatever state the screen holds at this moment.
        intent.putExtra("isActive", activity.isCashOnDeliveryEnabled);
        // The result must be set before finish() is called, or the caller will not receive
        // RESULT_OK with the extra.
        activity.setResult(Activity.RESULT_OK, intent);

        activity.activity.finish();
    }

    @Override
    public void showServerError(Call<ApiResponse<UserParcel>> call, Response<ApiResponse<UserParcel>> response) {
        super.showServerError(call, response);
        // Runs after the base class has handled the error; it only resets the loading state.
        CashPaymentActivity.toggleLoading(activity);
    }

    @Override
    public void onErrorMessage(String message) {
        CashPaymentActivity.toggleLoading(activity);
    }
}
