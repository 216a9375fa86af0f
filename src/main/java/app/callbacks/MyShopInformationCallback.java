/*
 * Fills the shop-information screen from the loaded user data and stores flags about the account.
 * A failure hides loading and closes the screen. On success, if the screen is alive and the user
 * has shop settings, the text fields, license images, logo, signature and stamp are shown, the
 * logo URL is saved, and a trimmed copy of the settings is kept as shopProfile; if the settings
 * are missing, the screen closes. Then, whether or not the screen is alive, three account flags
 * are written to USER_DATA and loading is hidden.
 */
package app.callbacks;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import api.model.UserParcel;
import app.adapters.ImageUploadAdapter;
import app.model2.Attachment;
import app.model2.ShopProfile;
import app.model2.UserAccount;
import app.ui2.AppUtils;
import app.webservice.ApiResponse;
import app.webservice.BaseCallback;
import com.evredex.android.activities.MyShopInformationActivity;
import com.evredex.android.utils.MyApplication;

import java.util.ArrayList;
import java.util.List;
import retrofit2.Call;
import retrofit2.Response;

public final class MyShopInformationCallback extends BaseCallback<ApiResponse<UserParcel>> {
    public final MyShopInformationActivity activity;

    public MyShopInformationCallback(MyShopInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void showServerError(Call<ApiResponse<UserParcel>> call, Response<ApiResponse<UserParcel>> response) {
        super.showServerError(call, response);
        // Loading is hidden first, then the screen held in the activity's activity field is
        // closed.
        activity.hideLoading();
        activity.activity.finish();
    }

    @Override
    public final void onErrorMessage(String errorMessage) {
        activity.hideLoading();
        activity.activity.finish();
    }

    @Override
    public final void onSuccessResult(Response<ApiResponse<UserParcel>> response) {

        UserParcel paymentResponse = response.body().getResult();
        // shore holds the user's shop settings; when it is null, the screen has nothing to show
        // and is closed below.
        ShopProfile shore = paymentResponse.getUser().getShopSetting();

        MyShopInformationActivity activity = this.activity;


        // Views are changed only while the screen is alive; the flag writes after this block run
        // regardless.
        if (AppUtils.isAlive(activity.activity)) {
            if (shore != null) {
                // dataLoaded records that the fields now hold the server's values.
                activity.dataLoaded = true;
                activity.telegram.setText(shore.getTelegram());
                activity.instagram.setText(shore.getInstagram());
                activity.website.setText(shore.getWebsite());
                activity.address.setText(shore.getAddress());
                activity.phone2.setText(shore.getPhoneTwo());
                activity.shopName.setText(shore.getName());
                activity.phone1.setText(shore.getPhoneOne());

                //set license
                ImageUploadAdapter licenseAdapter = activity.licenseAdapter;
                ArrayList<Attachment> licenseImages = activity.licenseImages;
                List<Attachment> licenses = shore.getLicenses();
                // A null license list keeps the current images; an empty list clears them.
                if (licenses != null) {
                    licenseImages.clear();
                    AppUtils.addItems(licenseImages, licenses, licenseAdapter);
                }

                activity.updateLicenseVisibility();

                activity.hasShopLogo = shore.hasShopLogo();

                // With a logo, the edit icon is set with false and the indicator is hidden;
                // without one, the icon is set with true and the indicator is left as it is.
                if(shore.getShopLogo()!=null){
                    activity.setLogoEditIcon(false);
                    activity.logoIndicator.setVisibility(View.GONE);
                }else{
                    activity.setLogoEditIcon(true);
                }

                activity.loadImage(activity.shopLogo, shore.getShopLogo());// Set shop logo

                SharedPreferences mainActivitySharedPreferences = MyApplication.appContext.
                        getSharedPreferences("TOOLTIP", Context.MODE_PRIVATE);
                SharedPreferences userSharedPreferences = MyApplication.appContext.
                        getSharedPreferences("USER_DATA", Context.MODE_PRIVATE);
                SharedPreferences settingPreferences = MyApplication.appContext.
                        getSharedPreferences("SMS_SETTING", Context.MODE_PRIVATE);
                SharedPreferences mainAppInfo = MyApplication.appContext.
                        getSharedPreferences("BEH_FOROUSH", Context.MODE_PRIVATE);
                SharedPreferences.Editor userDataEditor = mainActivitySharedPreferences.edit();

                String logoUrl = shore.getShopLogo();

                SharedPreferences.Editor editor3 = userSharedPreferences.edit();
                // The logo URL, which may be null, is stored under SHOP_LOGO in USER_DATA; apply
                // writes it in the background.
                editor3.putString("SHOP_LOGO", logoUrl);
                editor3.apply();

                // shopProfile is a snapshot built from the server's values, not from the views:
                // each text is trimmed by trimToNull, the license list is copied, and the
                // activity's isFormChanged flag, stamp and signature are added.
                activity.shopProfile = new ShopProfile(AppUtils.trimToNull(shore.getWebsite()),
                        AppUtils.trimToNull(shore.getAddress()),
                        AppUtils.trimToNull(shore.getPhoneTwo()),
                        AppUtils.trimToNull(shore.getName()),
                        AppUtils.trimToNull(shore.getTelegram()),
                        AppUtils.trimToNull(shore.getPhoneOne()),
                        AppUtils.trimToNull(shore.getInstagram()),
                        AppUtils.copyItemList(shore.getLicenses()),
                        activity.isFormChanged, shore.getStamp(), shore.getSignature());

                activity.setSignImage(shore.getSignature());
                activity.setStampImage(shore.getStamp());

            } else {

                activity.activity.finish();
            }
        }

        SharedPreferences mainActivitySharedPreferences = MyApplication.appContext.
                getSharedPreferences("TOOLTIP", Context.MODE_PRIVATE);
        SharedPreferences userSharedPreferences = MyApplication.appContext.
                getSharedPreferences("USER_DATA", Context.MODE_PRIVATE);
        SharedPreferences settingPreferences = MyApplication.appContext.
                getSharedPreferences("SMS_SETTING", Context.MODE_PRIVATE);
        SharedPreferences mainAppInfo = MyApplication.appContext.
                getSharedPreferences("BEH_FOROUSH", Context.MODE_PRIVATE);
        SharedPreferences.Editor userDataEditor = mainActivitySharedPreferences.edit();


        UserAccount userAccount = paymentResponse.getUser();

        SharedPreferences.Editor editor = userSharedPreferences.edit();

        // These flags come from the user account rather than the shop settings, so they are saved
        // even when the settings are null or the screen is gone.
        editor.putBoolean("HAS_INVOICE_SETTING", userAccount.getHasInvoiceSetting());
        editor.putBoolean("HAS_SHOP_SETTING", userAccount.getHasShopSetting());
        editor.putBoolean("HAS_PAYMENT_METHOD", userAccount.getHasPaymentMethod());
        editor.apply();

        // Loading is hidden last, after both the view updates and the saved flags.
        activity.hideLoading();

    }
}
