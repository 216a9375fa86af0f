/*
 * Applies the server's stored offline-payment setting to the cash-payment screen. When a setting
 * arrives and the screen is alive, the live flag, the original copy and the adapter's toggle all
 * take the same cash-on-delivery value. A missing setting, a server error or an error message
 * closes the screen.
 */
package app.callbacks;

import api.model.UserParcel;
import app.model2.PaymentInfo;
import app.ui2.AppUtils;
import app.webservice.ApiResponse;
import app.webservice.BaseCallback;
import com.evredex.android.activities.CashPaymentActivity;
import retrofit2.Call;
import retrofit2.Response;

public final class CashPaymentSaveCallback extends BaseCallback<ApiResponse<UserParcel>> {
    public final CashPaymentActivity activity;

    public CashPaymentSaveCallback(CashPaymentActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(Response<ApiResponse<UserParcel>> response) {
        ApiResponse<UserParcel> body = response.body();
        PaymentInfo PaymentInfo = body.getResult().getUser().getOfflinePaymentSetting();
        // Set before the alive check, so the screen counts as loaded even when the reply cannot be
        // shown.
        activity.dataLoaded = true;
        if (AppUtils.isActivityAlive(activity.activity)) {
            if (PaymentInfo != null) {
                activity.isCashOnDeliveryEnabled = PaymentInfo.isCashOnDelivery();
                // Both fields start equal. Only the live field, isCashOnDeliveryEnabled, is later
                // returned to the caller by CashPaymentCallback.
                activity.isOriginalCashOnDelivery = PaymentInfo.isCashOnDelivery();
                activity.cashAdapter.setEnabledState(PaymentInfo.isCashOnDelivery());
            } else {
                activity.activity.finish();
            }
        }
        // Outside the alive check, so the loading state is toggled once for each successful reply.
        CashPaymentActivity.toggleLoading(activity);
    }

    @Override
    public void showServerError(Call<ApiResponse<UserParcel>> call, Response<ApiResponse<UserParcel>> response) {
        super.showServerError(call, response);
        CashPaymentActivity.toggleLoading(activity);
        activity.activity.finish();
    }

    @Override
    public void onErrorMessage(String message) {
        CashPaymentActivity.toggleLoading(activity);
        activity.activity.finish();
    }
}
