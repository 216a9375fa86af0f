/*
 * Loads the user's payment methods into the payment-method screen. While the screen is alive, it
 * refreshes the three account flags in USER_DATA. It then replaces the activity's list with the
 * server's list and notifies the adapter. Progress is hidden on every reply, and server errors and
 * error messages also close the screen.
 */
package app.callbacks;

import android.content.Context;
import android.content.SharedPreferences;

import api.model.PaymentMethodsResponse;
import app.model2.PaymentMethod;
import app.model2.UserAccount;
import app.ui2.AppUtils;
import app.webservice.ApiResponse;
import app.webservice.BaseCallback;
import com.evredex.android.activities.PaymentMethodActivity;
import com.evredex.android.utils.MyApplication;
import retrofit2.Call;
import retrofit2.Response;

import java.util.List;

public final class PaymentMethodsLoadCallback extends BaseCallback<ApiResponse<PaymentMethodsResponse>> {
    public final PaymentMethodActivity activity;

    public PaymentMethodsLoadCallback(PaymentMethodActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(Response<ApiResponse<PaymentMethodsResponse>> response) {
        PaymentMethodsResponse paymentMethodsResponse = response.body().getResult();
        PaymentMethodActivity activity = this.activity;
        if (AppUtils.isActivityAlive(activity.currentActivity)) {
            UserAccount userAccount = paymentMethodsResponse.getUser();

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

            List<PaymentMethod> paymentMethods = paymentMethodsResponse.getPaymentMethods();
            // Clearing first makes the update a full replacement; otherwise a reload would add the
            // same methods again.
            activity.paymentMethods.clear();
            // For example, a list holding 2 old methods, followed by 3 from the server, ends up
            // holding those 3.
            AppUtils.addAllAndNotify(activity.paymentMethods, paymentMethods, activity.adapter);
        }
        // Outside the alive check, so progress is hidden even when the screen has died.
        PaymentMethodActivity.hideProgress(activity);
    }

    @Override
    public void showServerError(Call<ApiResponse<PaymentMethodsResponse>> call, Response<ApiResponse<PaymentMethodsResponse>> response) {
        super.showServerError(call, response);
        PaymentMethodActivity.hideProgress(activity);
        // Unlike success, both failure paths close the screen after hiding progress.
        activity.currentActivity.finish();
    }

    @Override
    public void onErrorMessage(String message) {
        PaymentMethodActivity.hideProgress(activity);
        activity.currentActivity.finish();
    }
}
