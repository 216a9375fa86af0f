/*
 * Builds the content of a feature popup from rows stored in the app database and shows it in a
 * CustomDialog. findShopInfo looks up the row whose type equals a given code and copies its texts,
 * colors, image and link into a fresh CustomDialogData. showInfoDialog wraps that result in a
 * dialog whose main button opens the plans screen.
 */
package app.ui2;

import androidx.fragment.app.FragmentActivity;

import app.dialog.CustomDialog;
import app.checksum.NamedItemDao;
import app.model2.CustomDialogData;

import com.evredex.android.database.AppDatabase;
import com.evredex.android.utils.MyApplication;

/**
 * نمایش پنجره‌ی معرفی امکانات از روی داده‌های پایگاه داده
 */
public final class ShopInfoRepository {

    /**
     * The code must not be null, since it is the receiver of equals inside the loop.
     */
    public final CustomDialogData findShopInfo(String code) {
        // Started empty and returned even when no row matches, so the caller always gets an
        // object, with default field values in that case.
        CustomDialogData promoPopup2 = new CustomDialogData();
        AppDatabase appDatabase = AppDatabase.getInstance(MyApplication.appContext);
        appDatabase.getChecksumDao();
        appDatabase.getAboutUsDao();
        appDatabase.getPlanReservationStatusDao();
        appDatabase.getUserPlanInvoiceDao();
        appDatabase.getGeneralUploadSettingDao();
        appDatabase.getDatabaseSettingDao();
        appDatabase.getSortInvoiceDao();
        appDatabase.getSocialMediaDao();
        appDatabase.getTrackingStatusDao();
        appDatabase.getProductImageUploadSettingDao();
        appDatabase.getPaymentMethodDao();
        appDatabase.getInvoiceTypeDao();
        appDatabase.getUnitDao();
        appDatabase.getPlanDurationDao();
        appDatabase.getPlanFeatureDao();
        appDatabase.getPlanDurationInvoiceDao();
        appDatabase.getServiceItemDao();
        appDatabase.getBankDao();
        appDatabase.getSortProductDao();
        appDatabase.getChargePackageDao();
        appDatabase.getPaymentGatewayDao();
        appDatabase.getTooltipDao();
        appDatabase.getPlanFeaturesPopupDao();
        appDatabase.getStockStatusDao();
        appDatabase.getBehSiteGeneralSettingDao();
        appDatabase.getImageReferenceDao();
        appDatabase.getUploadFileSettingDao();
        appDatabase.getDialogsShowingStatusDao();
        appDatabase.getUserActiveFeatureDao();
        appDatabase.getPlanDurationsInfoDao();
        appDatabase.getInvoiceStatusDao();
        appDatabase.getPlanLimitationDao();
        appDatabase.getPlanDao();
        // Popup rows are read through the NamedItemDao returned by getPlanFeaturesPopupDao.
        NamedItemDao namedItemDao = appDatabase.getPlanFeaturesPopupDao();
        appDatabase.getProductTypeDao();
        // There is no break, so every row is checked; when several rows share the same type, the
        // last one's values are the ones kept.
        for (CustomDialogData item : namedItemDao.getAll()) {
            if (code.equals(item.type)) {
                promoPopup2.imageUrl = item.imageUrl;
                promoPopup2.title = item.title;
                promoPopup2.description = item.description;
                promoPopup2.btnText = item.btnText;
                promoPopup2.btnTextColor = item.btnTextColor;
                promoPopup2.btnBackgroundColor = item.btnBackgroundColor;
                promoPopup2.redirectUrl = item.redirectUrl;
                promoPopup2.subDescription = item.subDescription;

                // isVisible is set only for this code and only when a matching row exists; for
                // other codes it keeps its default value.
                if (code.equals("plan-feature-beh-link")) {
                    promoPopup2.isVisible = true;
                }
            }
        }
        return promoPopup2;
    }

    /**
     * The database read happens on the calling thread before the dialog is created.
     */
    public final void showInfoDialog(FragmentActivity activity, String str) {
        (new CustomDialog(activity, findShopInfo(str), new ShopInfoDialogListener(activity))).show();
    }
}
