/*
 * Answers three upload limits for one of two settings sources chosen by type: maximum count,
 * maximum size in kilobytes and allowed extensions. Type 0 reads the row through the DAO returned
 * by getDatabaseSettingDao and its get(). Every other type reads it through the DAO returned by
 * getUploadFileSettingDao and its getSettings(). Each getter fetches the database from
 * AppDatabase.getInstance with the application context, looks the row up again and returns one
 * field of it: count, volume or format. Nothing is cached, so a caller that reads all three limits
 * does three separate lookups, and a change in between can mix old and new values.
 */
package app.ui2;

import com.evredex.android.database.AppDatabase;
import com.evredex.android.utils.MyApplication;

import app.checksum.AppSettingsDao;
import app.checksum.GeneralUploadSettingsDao;

import app.stats.StatsSource;

public final class InvoiceStatsSource extends StatsSource{
    /**
     * Only 0 is special-cased, so 1, -1 or any other value all take the default branches.
     */
    public final int type;

    public InvoiceStatsSource(int type){
        this.type = type;
    }

    /**
     * Returns the row's count field; the two branches differ only in which DAO and which lookup
     * method supply the row.
     */
    @Override
    public final int getMaxCount(){
        switch(type){
            case 0:{
                AppDatabase db= AppDatabase.getInstance(MyApplication.appContext);
                db.getChecksumDao();
                db.getAboutUsDao();
                db.getPlanReservationStatusDao();
                db.getUserPlanInvoiceDao();
                db.getGeneralUploadSettingDao();
                // The DAO kept in dao is the only one this branch reads from.
                GeneralUploadSettingsDao dao=db.getDatabaseSettingDao();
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
                db.getServiceItemDao();
                db.getBankDao();
                db.getSortProductDao();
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
                // If get() returns null, reading count throws NullPointerException, so type 0
                // needs a stored row.
                return dao.get().count;
            }

            default:{
                AppDatabase db=AppDatabase.getInstance(MyApplication.appContext);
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
                // The default branch reads through the DAO returned by this call, using
                // getSettings() rather than get().
                AppSettingsDao dao=db.getUploadFileSettingDao();
                db.getServiceItemDao();
                db.getBankDao();
                db.getSortProductDao();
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
                // The same rule applies here: getSettings() must return a row, or reading count
                // throws NullPointerException.
                return dao.getSettings().count;
            }
        }
    }

    /**
     * Uses the same branch structure as getMaxCount and returns the row's volume field as the size
     * limit.
     */
    @Override
    public final double getMaxSizeKb(){
        switch(type){
            case 0:{
                AppDatabase db= AppDatabase.getInstance(MyApplication.appContext);
                db.getChecksumDao();
                db.getAboutUsDao();
                db.getPlanReservationStatusDao();
                db.getUserPlanInvoiceDao();
                db.getGeneralUploadSettingDao();
                // For type 0 the volume comes from this DAO's get() row.
                GeneralUploadSettingsDao dao=db.getDatabaseSettingDao();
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
                db.getServiceItemDao();
                db.getBankDao();
                db.getSortProductDao();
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
                // A null row from get() throws NullPointerException when volume is read.
                return dao.get().volume;
            }

            default:{
                AppDatabase db=AppDatabase.getInstance(MyApplication.appContext);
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
                // For every other type the volume comes from this DAO's getSettings() row.
                AppSettingsDao dao=db.getUploadFileSettingDao();
                db.getServiceItemDao();
                db.getBankDao();
                db.getSortProductDao();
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
                // A null row from getSettings() throws NullPointerException when volume is read.
                return dao.getSettings().volume;
            }
        }
    }

    /**
     * Uses the same branch structure again and returns format exactly as stored; no splitting,
     * trimming or validation of the extension list happens here.
     */
    @Override
    public final String getAllowedExtensions(){
        switch(type){
            case 0:{
                AppDatabase db= AppDatabase.getInstance(MyApplication.appContext);
                db.getChecksumDao();
                db.getAboutUsDao();
                db.getPlanReservationStatusDao();
                db.getUserPlanInvoiceDao();
                db.getGeneralUploadSettingDao();
                // For type 0 the extension string comes from this DAO's get() row.
                GeneralUploadSettingsDao dao=db.getDatabaseSettingDao();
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
                db.getServiceItemDao();
                db.getBankDao();
                db.getSortProductDao();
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
                // A null row from get() throws NullPointerException when format is read.
                return dao.get().format;
            }

            default:{
                AppDatabase db=AppDatabase.getInstance(MyApplication.appContext);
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
                // For every other type the extension string comes from this DAO's getSettings()
                // row.
                AppSettingsDao dao=db.getUploadFileSettingDao();
                db.getServiceItemDao();
                db.getBankDao();
                db.getSortProductDao();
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
                // A null row from getSettings() throws NullPointerException when format is read.
                return dao.getSettings().format;
            }
        }
    }
}
