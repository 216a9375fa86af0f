package app.invoice.sheets;

import android.os.Bundle;
import android.view.View;

import com.evredex.android.R;
import com.evredex.android.database.AppDatabase;
import com.evredex.android.utils.MyApplication;

import app.checksum.InvoiceTypeDao;
import app.ui2.AppUtils;

/**
 * City sheet with its own header title. The dialog title is then set from all stored invoice
 * types.
 */
public class AddInvoiceSheet extends CityBottomSheet {
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppUtils.setupSheetTitle(getDialog(), view,
                AppUtils.getString(R.string.addInvoiceBottomSheetTitle));

        // The database is reached through the application context, so it does not depend on the
        // sheet's host activity.
        AppDatabase database = AppDatabase.getInstance(MyApplication.appContext);
        database.getProductDao();
        database.getCategoryDao();
        database.getCustomerDao();
        database.getUnitDao();
        database.getTicketDao();
        database.getCityDao();
        database.getProvinceDao();
        database.getUserDao();
        database.getShopDao();
        database.getInvoiceDao();
        database.getInvoiceItemDao();
        database.getPaymentDao();
        database.getMessageDao();
        database.getNotificationDao();
        database.getBannerDao();
        database.getChecksumDao();
        database.getReportDao();
        InvoiceTypeDao invoiceTypeDao = database.getInvoiceTypeDao();
        database.getOrderDao();
        database.getAddressDao();
        database.getCartDao();
        database.getBrandDao();
        database.getColorDao();
        database.getSizeDao();
        database.getImageDao();
        database.getDiscountDao();
        database.getStatsDao();
        database.getTransactionDao();
        database.getWalletDao();
        database.getSupplierDao();
        database.getStockDao();
        database.getTagDao();
        database.getFavoriteDao();
        database.getSearchDao();
        database.getSettingsDao();

        // This query runs synchronously inside onViewCreated.
        setDialogTitle(invoiceTypeDao.getAll());
    }
}
