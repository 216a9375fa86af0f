/*
 * Shows a bottom sheet titled for adding an invoice, listing the invoice types read from the local
 * database. The shared database instance is obtained through the application context, and the
 * invoice type DAO's full list is handed to the parent sheet's showItems.
 */
package app.invoice.sheets;

import android.os.Bundle;
import android.view.View;

import com.evredex.android.R;
import com.evredex.android.database.AppDatabase;
import com.evredex.android.utils.MyApplication;

import app.checksum.InvoiceTypeDao;
import app.ui2.AppUtils;

/**
 * The inherited CityBottomSheet supplies the list display. This class only sets the title and
 * picks the data source.
 */
public class AddInvoiceSheet extends CityBottomSheet {
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The parent's view setup has to run before the title and items are applied, because both
        // act on the view it prepares.
        super.onViewCreated(view, savedInstanceState);
        AppUtils.setupSheetTitle(getDialog(), view,
                AppUtils.getString(R.string.addInvoiceBottomSheetTitle));

        // The application context is used rather than the fragment's, so the database handle does
        // not depend on this sheet's lifecycle.
        AppDatabase database = AppDatabase.getInstance(MyApplication.appContext);
        database.getAboutUsDao();
        database.getSocialMediaDao();
        database.getInvoiceStatusDao();
        database.getUnitDao();
        database.getBankDao();
        database.getPaymentGatewayDao();
        database.getPlanDao();
        database.getChargePackageDao();
        database.getPaymentMethodDao();
        database.getTrackingStatusDao();
        database.getAccountingFilterDao();
        database.getProductTypeDao();
        database.getSortInvoiceDao();
        database.getSortProductDao();
        database.getUploadFileSettingDao();
        database.getChecksumDao();
        database.getServiceItemDao();
        InvoiceTypeDao invoiceTypeDao = database.getInvoiceTypeDao();
        database.getDialogsShowingStatusDao();
        database.getPlanDurationDao();
        database.getPlanFeatureDao();
        database.getPlanLimitationDao();
        database.getPlanDurationInvoiceDao();
        database.getGeneralUploadSettingDao();
        database.getUserPlanInvoiceDao();
        database.getUserActiveFeatureDao();
        database.getStockStatusDao();
        database.getBehSiteGeneralSettingDao();
        database.getTooltipDao();
        database.getPlanFeaturesPopupDao();
        database.getPlanReservationStatusDao();
        database.getImageReferenceDao();
        database.getPlanDurationsInfoDao();
        database.getProductImageUploadSettingDao();
        database.getDatabaseSettingDao();

        // Every row from the invoice type table is shown. No filter or sort is applied here.
        showItems(invoiceTypeDao.getAll());
    }
}
