/*
 * Handles the server's reply after SendSmsSection sends an invoice link by SMS. On success it
 * shows a toast chosen by the resend flag, notifies the section's listener, stores the returned
 * SMS credit and swaps the send button for the resend button. Both failure paths only hide the
 * loader.
 */
package app.ui2;

import android.content.SharedPreferences;

import app.dialog.FactorShareCallback;
import app.webservice.AccountInfo;
import app.webservice.ApiResponse;
import app.webservice.BaseCallback;

import com.evredex.android.R;
import com.evredex.android.utils.MyApplication;
import retrofit2.Call;
import retrofit2.Response;

public final class ResendSmsCallback extends BaseCallback<ApiResponse<AccountInfo>> {

    public final boolean resend;
    public final SendSmsSection section;

    public ResendSmsCallback(SendSmsSection sendSmsSection, boolean resend) {
        this.section = sendSmsSection;
        this.resend = resend;
    }

    @Override
    public final void onSuccessResult(Response<ApiResponse<AccountInfo>> response) {
        AccountInfo accountInfo = response.body().getResult();
        // resend picks between the resent and the first-sent toast texts; nothing else in the
        // success path depends on it.
        if (resend) {
            AppUtils.showToast(MyApplication.appContext.getString(R.string.invoiceLinkResendToCustomerToast), this.section.activity);
        } else {
            AppUtils.showToast(MyApplication.appContext.getString(R.string.invoiceLinkSendToCustomerToast), this.section.activity);
        }
        SendSmsSection.SendSmsListener sendSmsListener = this.section.listener;
        // The listener must be a FactorShareCallback, because it is cast to reach its dialog's
        // confirm callback.
        if (sendSmsListener != null) {
            ((FactorShareCallback) sendSmsListener).dialog.callback.onConfirm();
        }
        SharedPreferences sharedPreferences = MyApplication.appContext.getSharedPreferences("TOOLTIP", 0);
        SharedPreferences sharedPreferences2 = MyApplication.appContext.getSharedPreferences("USER_DATA", 0);
        MyApplication.appContext.getSharedPreferences("SMS_SETTING", 0);
        MyApplication.appContext.getSharedPreferences("BEH_FOROUSH", 0);
        sharedPreferences.edit();
        int smsCredit = accountInfo.getSmsCredit();
        // The credit from the result is written under SMS_CREDIT in the USER_DATA preferences, and
        // apply writes it asynchronously.
        SharedPreferences.Editor editor = sharedPreferences2.edit();
        editor.putInt("SMS_CREDIT", smsCredit);
        editor.apply();
        this.section.setLoaderVisible(false);
        // Passing true hides the send button and shows the resend one.
        this.section.setSendButtonVisible(true);
    }

    @Override
    public final void onErrorMessage(String string) {
        // The buttons keep their current state on failure.
        this.section.setLoaderVisible(false);
    }

    @Override
    public final void showServerError(Call<ApiResponse<AccountInfo>> call, Response<ApiResponse<AccountInfo>> response) {
        super.showServerError(call, response);
        this.section.setLoaderVisible(false);
    }
}
