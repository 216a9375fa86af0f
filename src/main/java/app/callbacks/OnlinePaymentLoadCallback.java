/*
 * Fills the online payment screen from the loaded user's online payment setting: whether online
 * payment is shown, the selected gateway id and both merchant codes. It checks the box whose
 * gateway matches by comparing the stored id with the first two entries of the activity's gateways
 * list. Loading is hidden after a success. On either error path loading is hidden and the screen
 * closes, because there is nothing to edit.
 */
package app.callbacks;

import com.evredex.android.activities.OnlinePaymentActivity;

import api.model.UserParcel;
import app.model2.OnlinePaymentSetting;
import app.model2.PaymentGateway;
import app.webservice.ApiResponse;
import app.webservice.BaseCallback;
import retrofit2.Call;
import retrofit2.Response;

public final class OnlinePaymentLoadCallback extends BaseCallback<ApiResponse<UserParcel>> {
    public final OnlinePaymentActivity activity;

    public OnlinePaymentLoadCallback(OnlinePaymentActivity onlinePaymentActivity) {
        this.activity = onlinePaymentActivity;
    }

    @Override
    public void onSuccessResult(Response<ApiResponse<UserParcel>> response) {
        OnlinePaymentSetting onlinePaymentSetting = response.body().getResult().getUser().getOnlinePaymentSetting();
        this.activity.showOnlinePayment(onlinePaymentSetting.hasOnlinePayment());
        // Stored before the checkbox step, so gatewayId holds the server value even when neither
        // checkbox matches.
        this.activity.gatewayId = onlinePaymentSetting.getPaymentGatewayId();
        this.activity.zarinpalMerchantIdInput.setText(onlinePaymentSetting.getZarinpalMerchantCode());
        this.activity.zibalMerchantIdInput.setText(onlinePaymentSetting.getZibalMerchantCode());
        // Entries 0 and 1 of gateways match the two checkboxes, and a match checks one box and
        // clears the other. If the id matches neither entry, both checkboxes keep their current
        // state.
        if (onlinePaymentSetting.getPaymentGatewayId() == ((PaymentGateway) this.activity.gateways.get(0)).getId()) {
            this.activity.zarinpalCheckBox.setChecked(true);
            this.activity.zibalCheckBox.setChecked(false);
        } else if (onlinePaymentSetting.getPaymentGatewayId() == ((PaymentGateway) this.activity.gateways.get(1)).getId()) {
            this.activity.zibalCheckBox.setChecked(true);
            this.activity.zarinpalCheckBox.setChecked(false);
        }
        OnlinePaymentActivity.hideProgress(this.activity);
    }

    @Override
    public void onErrorMessage(String str) {
        OnlinePaymentActivity.hideProgress(this.activity);
        this.activity.finish();
    }

    @Override
    public void showServerError(Call<ApiResponse<UserParcel>> call, Response<ApiResponse<UserParcel>> response) {
        super.showServerError(call, response);
        OnlinePaymentActivity.hideProgress(this.activity);
        this.activity.finish();
    }
}
