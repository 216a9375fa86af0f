/*
 * Sets up the add-product bottom sheet. After the parent sheet has built its view, it titles the
 * dialog and fills the sheet with the rows returned by the product-type DAO's getAll().
 */
package app.invoice.sheets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.checksum.ProductTypeDao;
import app.ui2.AppUtils;

import com.evredex.android.R;
import com.evredex.android.database.AppDatabase;
import com.evredex.android.utils.MyApplication;

/**
 * Extends CityBottomSheet without adding state and overrides only the view setup.
 */
public class AddProductDialog extends CityBottomSheet
{
    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        // The parent's onViewCreated runs first, so the title and items are applied to the view it
        // has already prepared.
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = getDialog();
        String title = AppUtils.getString(R.string.addProductBottomSheetTitle);
        AppUtils.setupDialogTitle(dialog, view, title);
        // The database is reached through AppDatabase.getInstance with the application-wide
        // context held by MyApplication, not the fragment's own context.
        Context appContext = MyApplication.appContext;
        AppDatabase db = AppDatabase.getInstance(appContext);
        db.getChecksumDao();
        db.getAboutUsDao();
        db.getPlanReservationStatusDao();
        db.getUserPlanInvoiceDao();
        db.getGeneralUploadSettingDao();
        db.getDatabaseSettingDao();
        db.getSortInvoiceDao();
        db.getSocialMediaDao();
        db.getTrackingStatusDao();
        db.getProductImageUploadSettingDao();
        db.getPaymentMethodDao();
        db.getInvoiceTypeDao();
        db.getUnitDao();
        db.getPlanDurationDao();
        db.getPlanFeatureDao();
        db.getPlanDurationInvoiceDao();
        db.getGeneralUploadSettingDao();
        db.getBankDao();
        // This is the only DAO whose result is kept. Its getAll() result goes straight to
        // showItems, which is not defined here and comes from the inherited sheet.
        ProductTypeDao sortProductDao = db.getProductTypeDao();
        db.getChargePackageDao();
        db.getPaymentGatewayDao();
        db.getTooltipDao();
        db.getPlanFeaturesPopupDao();
        db.getStockStatusDao();
        db.getBehSiteGeneralSettingDao();
        db.getImageReferenceDao();
        db.getUploadFileSettingDao();
        db.getDialogsShowingStatusDao();
        db.getUserActiveFeatureDao();
        db.getPlanDurationsInfoDao();
        db.getInvoiceStatusDao();
        db.getPlanLimitationDao();
        db.getPlanDao();
        db.getAccountingFilterDao();
        db.getProductTypeDao();
        showItems(sortProductDao.getAll());
    }
}
