/*
 * Supplies the sort options for the SortSelector it extends by reading them from the app database
 * instead of building them in code. The constructor only forwards the activity and view to
 * SortSelector. getSorts does the lookup on whatever thread calls it and returns the DAO's list as
 * it is.
 */
package app.ui2;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.checksum.ServiceItemDao;
import app.model.SettingItem;
import com.evredex.android.database.AppDatabase;
import com.evredex.android.utils.MyApplication;

import java.util.List;

/**
 * خواندن گزینه‌های مرتب‌سازی از پایگاه داده
 */
public final class DataLoader extends SortSelector {

    public DataLoader(FragmentActivity fragmentActivity, View view) {
        super(fragmentActivity, view);
    }

    @Override
    public final List<SettingItem> getSorts() {
        // The database is reached through the application context held by MyApplication, not
        // through the activity given to the constructor.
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
        // This is the DAO whose rows become the result; none of the other getter results in this
        // method are kept.
        ServiceItemDao serviceItemDao = appDatabase.getServiceItemDao();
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
        appDatabase.getAccountingFilterDao();
        appDatabase.getProductTypeDao();
        // Returned without filtering or sorting, so the order and contents are exactly those of
        // ServiceItemDao.getAll.
        return serviceItemDao.getAll();
    }
}
