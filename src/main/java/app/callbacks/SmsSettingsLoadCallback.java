/*
 * Handles a UserParcel reply by saving the user's SMS settings and three account flags, then shows
 * an update message and finishes the host. Errors only clear the loading state on the root view
 * and leave the host open.
 */
package app.callbacks;

import android.content.Context;
import android.content.SharedPreferences;

import com.evredex.android.R;
import com.evredex.android.activities.SmsActivity;
import com.evredex.android.utils.MyApplication;

import app.ui2.AppPreferences;
import app.ui2.AppUtils;
import app.model2.UserAccount;
import api.model.UserParcel;
import app.webservice.ApiResponse;
import app.webservice.BaseCallback;
import retrofit2.Call;
import retrofit2.Response;

public final class SmsSettingsLoadCallback extends BaseCallback<ApiResponse<UserParcel>> {
    public final SmsActivity activity;

    @Override
    public final void showServerError(Call<ApiResponse<UserParcel>> call, Response<ApiResponse<UserParcel>> response) {
        super.showServerError(call, response);
        // Loading is cleared on the root of the window's content view.
        AppUtils.setLoading(activity.findViewById(android.R.id.content).getRootView(), false);
    }

    @Override
    public final void onErrorMessage(String message) {
        AppUtils.setLoading(activity.findViewById(android.R.id.content).getRootView(), false);
    }

    @Override
    public final void onSuccessResult(Response response) {
        UserParcel reply = (UserParcel) ((ApiResponse) response.body()).getResult();
        // The reply and its user are read without checks, so both must be present.
        UserAccount userAccount = reply.getUser();
        // Save account-related info.
        new AppPreferences().saveSmsSettings(userAccount);
        // Save remaining account fields.
        boolean showAddInvoiceType = userAccount.getHasInvoiceSetting();
        boolean isShopComplete = userAccount.getHasShopSetting();
        boolean canShowPaymentInfo = userAccount.getHasPaymentMethod();
        SharedPreferences toolTipPrefs = MyApplication.appContext.getSharedPreferences("TOOLTIP", Context.MODE_PRIVATE);
        SharedPreferences userPrefs = MyApplication.appContext.getSharedPreferences("USER_DATA", Context.MODE_PRIVATE);
        MyApplication.appContext.getSharedPreferences("SMS_SETTING", Context.MODE_PRIVATE);
        MyApplication.appContext.getSharedPreferences("BEH_FOROUSH", Context.MODE_PRIVATE);
        toolTipPrefs.edit();
        SharedPreferences.Editor userEditor = userPrefs.edit();

        userEditor.putBoolean("HAS_INVOICE_SETTING", showAddInvoiceType);
        userEditor.putBoolean("HAS_SHOP_SETTING", isShopComplete);
        userEditor.putBoolean("HAS_PAYMENT_METHOD", canShowPaymentInfo);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // later reads in this process already see the new values.
        userEditor.apply();


        // Show the update message.
        AppUtils.showMessage(MyApplication.appContext.getString(R.string.updateData),activity.activity);

        // Finish the activity.
        activity.activity.finish();
    }

    public SmsSettingsLoadCallback(SmsActivity activity) {
        this.activity = activity;
    }
}
