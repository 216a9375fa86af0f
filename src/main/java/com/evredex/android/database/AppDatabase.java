/*
 * Declares the app's Room database, opened once through a double-checked singleton and upgraded by
 * three registered migrations. MIGRATION_1_2 adds two tables and a column to checksum.
 * MIGRATION_2_3 and MIGRATION_1_3 both rebuild the schema through createTables, which drops and
 * recreates each listed table from a fixed CREATE statement. The abstract accessors at the end
 * expose the DAOs to callers that obtain the database through getInstance.
 */
package com.evredex.android.database;

import android.content.Context;

import app.checksum.AboutUsDao;
import app.checksum.AboutUsSocialDao;
import app.checksum.AppSettingsDao;
import app.checksum.BankDao;
import app.checksum.ChargePackageDao;
import app.checksum.ConfigDao;
import app.checksum.DialogShowingStatusDao;
import app.checksum.DisplayItemDao;
import app.checksum.FeatureDao;
import app.checksum.GeneralUploadSettingsDao;
import app.checksum.ImageReferenceDao;
import app.checksum.InvoiceStatusDao;
import app.checksum.InvoiceTypeDao;
import app.checksum.NamedItemDao;
import app.checksum.PaymentGatewayDao;
import app.checksum.PaymentMethodDao;
import app.checksum.PlanDao;
import app.checksum.PlanDurationInvoiceDao;
import app.checksum.PlanDurationInfoDao;
import app.checksum.PlanFeatureDao;
import app.checksum.PlanLimitationDao;
import app.checksum.PlanReservationStatusDao;
import app.checksum.ProductTypeDao;
import app.checksum.RelatedItemDao;
import app.checksum.ServiceItemDao;
import app.checksum.SessionStore;
import app.checksum.SocialMediaDao;
import app.checksum.SortProductDao;
import app.checksum.StockStatusDao;
import app.checksum.TooltipDao;
import app.checksum.TrackingStatusDao;
import app.checksum.UploadSettingsDao;
import app.checksum.UserActiveFeatureDao;
import app.checksum.UserPlanInvoiceDao;
import app.checksum.ValueHolder;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class AppDatabase extends RoomDatabase
{
    /**
     * volatile makes the unlocked null check in getInstance see a fully built database rather than
     * a partly published reference.
     */
    public static volatile AppDatabase instance;
    /**
     * Assumes the version 1 database already has a checksum table. The aboutUs layout created
     * here, keyed by id with has_web_view, differs from the one in createTables, so a later 2→3
     * upgrade replaces it.
     */
    public static final Migration MIGRATION_1_2=new Migration(1,2)
    {
        @Override
        public void migrate(SupportSQLiteDatabase database)
        {
            SupportSQLiteDatabase frameworkSQLiteDatabase=database;
            frameworkSQLiteDatabase.execSQL("CREATE TABLE aboutUs (id INTEGER PRIMARY KEY NOT NULL, about_us_id INTEGER NOT NULL DEFAULT 0, link TEXT, title TEXT, image TEXT, type TEXT, has_web_view INTEGER NOT NULL DEFAULT 0)");
            frameworkSQLiteDatabase.execSQL("CREATE TABLE aboutUsSocial (id INTEGER PRIMARY KEY NOT NULL,about_us_id INTEGER NOT NULL DEFAULT 0, link TEXT, image TEXT)");
            // Existing checksum rows receive an empty string in the new column, and rows inserted
            // later without a value get the same default.
            frameworkSQLiteDatabase.execSQL("ALTER TABLE checksum ADD COLUMN about_us_checksum TEXT  DEFAULT ''");
        }
    };
    /**
     * Rebuilds rather than alters, so rows in every table named in createTables are discarded on
     * this step and must be filled again.
     */
    public static final Migration MIGRATION_2_3=new Migration(2,3)
    {
        @Override
        public void migrate(SupportSQLiteDatabase database)
        {
            createTables(database);
        }
    };
    /**
     * With both 1→3 and the 1→2→3 chain registered, Room takes the single 1→3 step when upgrading
     * from version 1 to 3, so MIGRATION_1_2 runs only when the target version is 2.
     */
    public static final Migration MIGRATION_1_3=new Migration(1,3)
    {
        @Override
        public void migrate(SupportSQLiteDatabase database)
        {
            createTables(database);
        }
    };

    public AppDatabase(){}

    /**
     * The first check skips the lock once the database exists. The second check, inside the lock,
     * keeps two threads that both saw null from building two instances.
     */
    public static AppDatabase getInstance(Context context)
    {
        if (instance==null)
        {
            synchronized (AppDatabase.class)
            {
                if (instance==null)
                {
                    // The application context keeps the singleton from holding on to whichever
                    // activity or service first called this.
                    RoomDatabase.Builder<AppDatabase> databaseBuilder=Room.databaseBuilder(context.getApplicationContext(),AppDatabase.class,"behfroosh.database");
                    // Registration order does not matter; Room picks the migration path from the
                    // start and target versions.
                    databaseBuilder.addMigrations(MIGRATION_1_2,MIGRATION_2_3,MIGRATION_1_3);
                    // Without this, Room throws when a query runs on the main thread; here DAO
                    // calls may block the UI thread instead.
                    databaseBuilder.allowMainThreadQueries();
                    instance=databaseBuilder.build();
                }
            }
        }
        return instance;
    }

    /**
     * Brings the schema to a fixed layout by dropping and recreating every table listed below, so
     * all rows in those tables are lost.
     */
    public static void createTables(SupportSQLiteDatabase database)
    {
        SupportSQLiteDatabase frameworkSQLiteDatabase=database;
        // This table is dropped and not recreated, so it no longer exists after the rebuild.
        frameworkSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `premiumAccountFeatures`");
        // The array length must equal the number of filled slots; a null entry would throw a
        // NullPointerException at toLowerCase in the loop.
        String[] strs=new String[35];
        strs[0]="CREATE TABLE IF NOT EXISTS `aboutUsSocial` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `about_us_id` INTEGER NOT NULL, `link` TEXT, `image` TEXT)";
        strs[1]="CREATE TABLE IF NOT EXISTS `aboutUs` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `image` TEXT, `title` TEXT, `value` TEXT, `type` TEXT)";
        strs[2]="CREATE TABLE IF NOT EXISTS `socialMedia` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `social_id` INTEGER NOT NULL, `title` TEXT, `image` TEXT)";
        strs[3]="CREATE TABLE IF NOT EXISTS `invoiceStatuses` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `invoice_status_id` INTEGER NOT NULL, `title` TEXT, `color` TEXT)";
        strs[4]="CREATE TABLE IF NOT EXISTS `banks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bank_id` INTEGER NOT NULL, `name` TEXT)";
        strs[5]="CREATE TABLE IF NOT EXISTS `paymentGateways` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `payment_gateway_id` INTEGER NOT NULL, `name` TEXT, `image` TEXT)";
        strs[6]="CREATE TABLE IF NOT EXISTS `plans` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `title_price` TEXT, `image` TEXT, `title_button` TEXT, `price_unit_title` TEXT, `title` TEXT, `plan_color` TEXT, `cost_per_month` TEXT)";
        strs[7]="CREATE TABLE IF NOT EXISTS `chargePackages` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `charge_package_id` INTEGER NOT NULL, `name` TEXT, `price` INTEGER NOT NULL)";
        strs[8]="CREATE TABLE IF NOT EXISTS `paymentMethod` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `payment_method_id` INTEGER NOT NULL, `title` TEXT, `description` TEXT, `image` TEXT)";
        strs[9]="CREATE TABLE IF NOT EXISTS `trackingStatus` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tracking_id` INTEGER NOT NULL, `title` TEXT, `image` TEXT)";
        strs[10]="CREATE TABLE IF NOT EXISTS `units` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `unit_id` INTEGER NOT NULL, `title` TEXT)";
        strs[11]="CREATE TABLE IF NOT EXISTS `accountingFilters` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `accounting_filter_id` INTEGER NOT NULL, `name` TEXT, `days` INTEGER NOT NULL)";
        strs[12]="CREATE TABLE IF NOT EXISTS `invoiceTypes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `image` TEXT, `title` TEXT, `sub_title` TEXT, `is_service` INTEGER NOT NULL)";
        strs[13]="CREATE TABLE IF NOT EXISTS `productTypes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `image` TEXT, `title` TEXT, `sub_title` TEXT, `is_service` INTEGER NOT NULL)";
        strs[14]="CREATE TABLE IF NOT EXISTS `sortInvoice` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `title` TEXT, `type` TEXT, `isDefault` INTEGER NOT NULL)";
        strs[15]="CREATE TABLE IF NOT EXISTS `sortProduct` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `title` TEXT, `type` TEXT, `isDefault` INTEGER NOT NULL)";
        strs[16]="CREATE TABLE IF NOT EXISTS `ticketUploadFileSettings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `volume` REAL NOT NULL, `format` TEXT, `count` INTEGER NOT NULL)";
        strs[17]="CREATE TABLE IF NOT EXISTS `productImageUploadSettings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `volume` REAL NOT NULL, `format` TEXT, `count` INTEGER NOT NULL)";
        strs[18]="CREATE TABLE IF NOT EXISTS `tooltipsShowingStatus` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT)";
        strs[19]="CREATE TABLE IF NOT EXISTS `dialogsShowingStatus` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT)";
        // Recreated here with about_us_checksum already present, so the 1→3 path needs no ALTER
        // TABLE like the one in MIGRATION_1_2.
        strs[20]="CREATE TABLE IF NOT EXISTS `checksum` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `social_media_checksum` TEXT, `weight_units_checksum` TEXT, `invoice_statuses_checksum` TEXT, `tracking_statuses_checksum` TEXT, `payment_methods_checksum` TEXT, `plans_checksum` TEXT, `charge_packages_checksum` TEXT, `banks_checksum` TEXT, `payment_gateway_checksum` TEXT, `accounting_filter_checksum` TEXT, `about_us_checksum` TEXT, `invoice_type_checksum` TEXT, `product_type_checksum` TEXT, `sort_invoice_checksum` TEXT, `ticket_upload_file_setting_checksum` TEXT, `image_product_upload_setting_checksum` TEXT, `general_upload_setting_checksum` TEXT, `sort_product_checksum` TEXT, `tooltips_checksum` TEXT, `stock_statuses_checksum` TEXT, `plan_feature_popups_checksum` TEXT, `image_reference_checksum` TEXT)";
        strs[21]="CREATE TABLE IF NOT EXISTS `planDurationsInfo` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `plan_id` INTEGER NOT NULL, `cost_per_month_title` TEXT, `price_unit_title` TEXT, `image` TEXT, `costPerMonth` TEXT, `title` TEXT)";
        strs[22]="CREATE TABLE IF NOT EXISTS `planDurations` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `plan_id` INTEGER NOT NULL, `title_unit_price` TEXT, `title_discount` TEXT, `price` TEXT, `old_price` TEXT, `button_text` TEXT, `title` TEXT, `icon` TEXT)";
        strs[23]="CREATE TABLE IF NOT EXISTS `planFeatures` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `plan_id` INTEGER NOT NULL, `title` TEXT, `is_available` INTEGER NOT NULL)";
        strs[24]="CREATE TABLE IF NOT EXISTS `planLimitation` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `plan_id` INTEGER NOT NULL, `max_allow_invoice_count` TEXT, `un_limited` INTEGER NOT NULL, `title` TEXT)";
        strs[25]="CREATE TABLE IF NOT EXISTS `planDurationInvoice` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `plan_duration_id` INTEGER NOT NULL, `title` TEXT, `sub_title` TEXT, `per_month_price_title` TEXT, `per_month_price` TEXT, `per_month_old_price` TEXT, `price` TEXT, `old_price` TEXT, `unit_price_title` TEXT, `monthly_unit_price_title` TEXT, `button_text` TEXT, `discount_title` TEXT, `discount_button_title` TEXT, `price_final_title` TEXT, `background_color` TEXT, `background_image` TEXT, `discount_icon` TEXT)";
        strs[26]="CREATE TABLE IF NOT EXISTS `generalUploadSettings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `volume` REAL NOT NULL, `format` TEXT, `count` INTEGER NOT NULL)";
        strs[27]="CREATE TABLE IF NOT EXISTS `userPlanInvoice` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `plan_title` TEXT, `plan_duration_title` TEXT, `max_allow_invoice_count` INTEGER NOT NULL, `is_unlimited` INTEGER NOT NULL, `total_plan_days` INTEGER NOT NULL, `remaining_days_count` INTEGER NOT NULL, `remaining_invoice_count` INTEGER NOT NULL, `is_trial` INTEGER NOT NULL)";
        strs[28]="CREATE TABLE IF NOT EXISTS `userActiveFeatures` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT)";
        strs[29]="CREATE TABLE IF NOT EXISTS `stockStatus` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `title` TEXT)";
        strs[30]="CREATE TABLE IF NOT EXISTS `behSiteGeneralSetting` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `beh_site_pending` INTEGER NOT NULL, `beh_site_active` INTEGER NOT NULL, `is_beh_site_register` INTEGER NOT NULL, `beh_site_sub_domain` TEXT, `beh_site_url` TEXT, `beh_site_base_url` TEXT)";
        strs[31]="CREATE TABLE IF NOT EXISTS `tooltips` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `closeable` INTEGER NOT NULL, `description` TEXT, `title` TEXT, `type` TEXT)";
        strs[32]="CREATE TABLE IF NOT EXISTS `planFeaturesPopup` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT, `image_url` TEXT, `description` TEXT, `title` TEXT, `btn_text` TEXT, `btn_text_color` TEXT, `btn_background_color` TEXT, `sub_description` TEXT, `redirect_url` TEXT)";
        strs[33]="CREATE TABLE IF NOT EXISTS `planReservationStatus` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `has_plan_reservations` INTEGER NOT NULL)";
        strs[34]="CREATE TABLE IF NOT EXISTS `imageReference` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `product_image_size` INTEGER NOT NULL, `general_image_size` INTEGER NOT NULL, `shop_logo_size` INTEGER NOT NULL, `convertible_formats` TEXT)";
        // drop every table and create it again from its statement
        for (int i=0;i<strs.length;i++)
        {
            String statement=strs[i];
            // The whole statement is lowercased before the name is cut out. For strs[0] this
            // yields aboutussocial, which still matches the aboutUsSocial table because SQLite
            // compares table names without regard to ASCII case.
            String tableName=statement.toLowerCase();
            try
            {
                // the table name is the quoted identifier after "if not exists"
                String findTableNameHeader="if not exists `";
                int index1=tableName.indexOf(findTableNameHeader);
                if (index1!=-1)
                {
                    // Moves the start index past the opening backtick, so the substring begins at
                    // the first character of the name.
                    index1+=findTableNameHeader.length();
                    int index2=tableName.indexOf("`",index1);
                    if (index2!=-1)
                        tableName=tableName.substring(index1,index2);
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            // Dropping first means CREATE TABLE IF NOT EXISTS always builds the layout in the
            // statement, rather than silently keeping an older table with different columns.
            frameworkSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `"+tableName+"`");
            frameworkSQLiteDatabase.execSQL(statement);
        }
    }

    /**
     * One accessor per DAO, named after its table. getServiceItemDao and getDatabaseSettingDao
     * are second names for getSortInvoiceDao and getGeneralUploadSettingDao.
     */
    public abstract AboutUsDao getAboutUsDao();
    /**
     * Room supplies each body and, after a migration, checks the resulting tables against the
     * entity definitions when the database opens, so a column changed in createTables must be
     * matched in its entity or opening fails.
     */
    public abstract SocialMediaDao getSocialMediaDao();
    public abstract InvoiceStatusDao getInvoiceStatusDao();
    public abstract BankDao getBankDao();
    public abstract PaymentGatewayDao getPaymentGatewayDao();
    public abstract PlanDao getPlanDao();
    public abstract ChargePackageDao getChargePackageDao();
    public abstract PaymentMethodDao getPaymentMethodDao();
    public abstract TrackingStatusDao getTrackingStatusDao();
    public abstract DisplayItemDao getUnitDao();
    public abstract FeatureDao getAccountingFilterDao();
    public abstract InvoiceTypeDao getInvoiceTypeDao();
    public abstract ProductTypeDao getProductTypeDao();
    public abstract ServiceItemDao getSortInvoiceDao();
    public abstract SortProductDao getSortProductDao();
    public abstract AppSettingsDao getUploadFileSettingDao();
    public abstract ServiceItemDao getServiceItemDao();
    public abstract DialogShowingStatusDao getDialogsShowingStatusDao();
    public abstract ConfigDao getChecksumDao();
    public abstract RelatedItemDao getPlanDurationDao();
    public abstract PlanFeatureDao getPlanFeatureDao();
    public abstract PlanLimitationDao getPlanLimitationDao();
    public abstract PlanDurationInvoiceDao getPlanDurationInvoiceDao();
    public abstract GeneralUploadSettingsDao getGeneralUploadSettingDao();
    public abstract UserPlanInvoiceDao getUserPlanInvoiceDao();
    public abstract UserActiveFeatureDao getUserActiveFeatureDao();
    public abstract StockStatusDao getStockStatusDao();
    public abstract ValueHolder getBehSiteGeneralSettingDao();
    public abstract TooltipDao getTooltipDao();
    public abstract NamedItemDao getPlanFeaturesPopupDao();
    public abstract PlanReservationStatusDao getPlanReservationStatusDao();
    public abstract ImageReferenceDao getImageReferenceDao();
    public abstract PlanDurationInfoDao getPlanDurationsInfoDao();
    public abstract UploadSettingsDao getProductImageUploadSettingDao();
    public abstract GeneralUploadSettingsDao getDatabaseSettingDao();
    public abstract AboutUsSocialDao getAboutUsSocialDao();
    public abstract SessionStore getTooltipShowingStatusDao();
}
