/*
 * Image-picker screen whose refreshFromDatabase loads the stored upload-settings row from the app
 * database, marks it selected and hands it to DialogLauncher.showFileValidation. The dialog's
 * listener sends the user's choice back into this picker: camera goes to openCamera and gallery to
 * pickImage. createSource supplies a fresh InvoiceStatsSource(0) each time it is called.
 */
package app.ui2;

import androidx.fragment.app.FragmentActivity;

import com.evredex.android.database.AppDatabase;
import com.evredex.android.utils.MyApplication;

import app.checksum.GeneralUploadSettingsDao;
import app.invoice.sheets.ImageSourceBottomSheet;
import app.model.StatsItem;
import app.stats.StatsSource;

public class DatabaseInvoiceScreen extends ImagePickerHelper {
    /**
     * The database is reached through the application context, so the host activity is needed only
     * to show the dialog.
     */
    public final void refreshFromDatabase() {
        AppDatabase instance = AppDatabase.getInstance(MyApplication.appContext);
        instance.getChecksumDao();
        instance.getAboutUsDao();
        instance.getPlanReservationStatusDao();
        instance.getUserPlanInvoiceDao();
        instance.getGeneralUploadSettingDao();
        // The settings row shown in the dialog comes from this DAO.
        GeneralUploadSettingsDao databaseSettingDao = instance.getDatabaseSettingDao();
        instance.getSortInvoiceDao();
        instance.getSocialMediaDao();
        instance.getTrackingStatusDao();
        instance.getProductImageUploadSettingDao();
        instance.getPaymentMethodDao();
        instance.getInvoiceTypeDao();
        instance.getUnitDao();
        instance.getPlanDurationDao();
        instance.getPlanFeatureDao();
        instance.getPlanDurationInvoiceDao();
        instance.getServiceItemDao();
        instance.getBankDao();
        instance.getSortProductDao();
        instance.getChargePackageDao();
        instance.getPaymentGatewayDao();
        instance.getTooltipDao();
        instance.getPlanFeaturesPopupDao();
        instance.getStockStatusDao();
        instance.getBehSiteGeneralSettingDao();
        instance.getImageReferenceDao();
        instance.getUploadFileSettingDao();
        instance.getDialogsShowingStatusDao();
        instance.getUserActiveFeatureDao();
        instance.getPlanDurationsInfoDao();
        instance.getInvoiceStatusDao();
        instance.getPlanLimitationDao();
        instance.getPlanDao();
        instance.getAccountingFilterDao();
        instance.getProductTypeDao();
        StatsItem statsItem = databaseSettingDao.get();
        // The row object is flagged selected in memory before it is shown; nothing here writes the
        // change back to the database.
        statsItem.selected = true;
        // The anonymous listener holds a reference to this screen, so the camera and gallery
        // choices run openCamera or pickImage on the same picker that showed the dialog.
        DialogLauncher.showFileValidation(statsItem, getHostActivity(), new ImageSourceBottomSheet.ImageSourceListener() {
            @Override // app.invoice.sheets.ImageSourceBottomSheet.ImageSourceListener
            public final void onCameraSelected() {
                DatabaseInvoiceScreen.this.openCamera();
            }

            @Override // app.invoice.sheets.ImageSourceBottomSheet.ImageSourceListener
            public final void onGallerySelected() {
                DatabaseInvoiceScreen.this.pickImage();
            }
        });
    }

    public DatabaseInvoiceScreen(FragmentActivity activity) {
        super(activity, null);
    }

    @Override // app.ui2.ImagePickerBase
    public final StatsSource createSource() {
        // A new source with argument 0 is built on each call.
        return new InvoiceStatsSource(0);
    }
}
