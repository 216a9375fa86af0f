/*
 * Finishes the shop information screen once the shop data reply arrives. A successful reply stores
 * the shop logo and three setting flags in the USER_DATA preferences, shows an update toast and
 * closes the screen with an OK result. An error only hides the loading overlay and leaves the
 * screen open.
 */
package app.callbacks;

import android.content.Intent;
import android.content.SharedPreferences;

import com.evredex.android.R;
import com.evredex.android.activities.MyShopInformationActivity;
import com.evredex.android.utils.MyApplication;

import app.webservice.ApiResponse;
import app.webservice.BaseCallback;
import app.ui2.AppUtils;
import app.model2.UserAccount;
import api.model.UserParcel;
import retrofit2.Call;
import retrofit2.Response;

public final class ShopInfoLoadCallback extends BaseCallback<ApiResponse<UserParcel>> {

    public final MyShopInformationActivity activity;

    public ShopInfoLoadCallback(final MyShopInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccessResult(Response<ApiResponse<UserParcel>> response) {
        final UserParcel parcel = response.body().getResult();
        final SharedPreferences tooltipPrefs = MyApplication.appContext.getSharedPreferences("TOOLTIP", 0);
        final SharedPreferences userDataPrefs = MyApplication.appContext.getSharedPreferences("USER_DATA", 0);
        MyApplication.appContext.getSharedPreferences("SMS_SETTING", 0);
        MyApplication.appContext.getSharedPreferences("BEH_FOROUSH", 0);
        tooltipPrefs.edit();
        // The logo is written and applied by itself, before the setting flags, as a separate edit
        // of the same USER_DATA file.
        final String logo = parcel.getUser().getShopSetting().getShopLogo();
        final SharedPreferences.Editor logoEditor = userDataPrefs.edit();
        logoEditor.putString("SHOP_LOGO", logo);
        logoEditor.apply();
        final UserAccount shop = parcel.getUser();
        final SharedPreferences shopTooltipPrefs = MyApplication.appContext.getSharedPreferences("TOOLTIP", 0);
        final SharedPreferences shopUserDataPrefs = MyApplication.appContext.getSharedPreferences("USER_DATA", 0);
        MyApplication.appContext.getSharedPreferences("SMS_SETTING", 0);
        MyApplication.appContext.getSharedPreferences("BEH_FOROUSH", 0);
        shopTooltipPrefs.edit();
        // Both USER_DATA lookups name the same preferences file, so these flags are stored beside
        // SHOP_LOGO.
        final SharedPreferences.Editor settingsEditor = shopUserDataPrefs.edit();
        settingsEditor.putBoolean("HAS_INVOICE_SETTING", shop.getHasInvoiceSetting());
        settingsEditor.putBoolean("HAS_SHOP_SETTING", shop.getHasShopSetting());
        settingsEditor.putBoolean("HAS_PAYMENT_METHOD", shop.getHasPaymentMethod());
        settingsEditor.apply();
        AppUtils.showToast(MyApplication.appContext.getString(R.string.updateData), activity.activity);
        final Intent intent = new Intent();
        intent.putExtra("requestCode", 18);
        // -1 is Activity.RESULT_OK, and the requestCode extra of 18 goes back with it in the
        // result intent.
        activity.setResult(-1, intent);
        activity.activity.finish();
    }

    @Override
    public void onErrorMessage(String msg) {
        // The loading overlay is hidden through the root of the content view; unlike the success
        // path, this does not finish the screen.
        AppUtils.showLoading(activity.findViewById(android.R.id.content).getRootView(), false);
    }

    @Override
    public void showServerError(Call<ApiResponse<UserParcel>> call,
                                Response<ApiResponse<UserParcel>> response) {
        super.showServerError(call, response);
        AppUtils.showLoading(activity.findViewById(android.R.id.content).getRootView(), false);
    }
}
