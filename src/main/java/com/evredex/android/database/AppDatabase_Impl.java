/*
 * Sets up and serves a Room database of 35 SQLite tables: it creates, drops and validates them,
 * hands out one lazily built DAO per table, and can wipe every row. Opening goes through
 * createOpenHelper, whose RoomOpenHelper delegate runs createAllTables on a fresh file and
 * onValidateSchema to compare each live table with the columns this code expects. Its onOpen then
 * records the connection and starts invalidation tracking before user callbacks run. The table
 * names are repeated in five places (CREATE, DROP, the tracker list, validation and
 * clearAllTables), so adding or renaming a table means changing all five. Each DAO getter locks on
 * the database object itself and passes this database to the DAO it builds.
 */
package com.evredex.android.database;

import android.content.Context;

import app.checksum.AboutUsDao;
import app.checksum.AboutUsDaoImpl;
import app.checksum.AboutUsSocialDao;
import app.checksum.AboutUsSocialDaoImpl;
import app.checksum.FeatureDao;
import app.checksum.AccountingFilterDaoImpl;
import app.checksum.BankDao;
import app.checksum.BankDaoImpl;
import app.checksum.ValueHolder;
import app.checksum.BehSiteGeneralSettingDaoImpl;
import app.checksum.ChargePackageDao;
import app.checksum.ChargePackageDaoImpl;
import app.checksum.ConfigDao;
import app.checksum.ChecksumDaoImpl;
import app.checksum.DialogShowingStatusDao;
import app.checksum.DialogShowingStatusDaoImpl;
import app.checksum.GeneralUploadSettingsDao;
import app.checksum.GeneralUploadSettingsDaoImpl;
import app.checksum.ImageReferenceDao;
import app.checksum.ImageReferenceDaoImpl;
import app.checksum.InvoiceStatusDao;
import app.checksum.InvoiceStatusDaoImpl;
import app.checksum.InvoiceTypeDao;
import app.checksum.InvoiceTypeDaoImpl;
import app.checksum.PaymentGatewayDao;
import app.checksum.PaymentGatewayDaoImpl;
import app.checksum.PaymentMethodDao;
import app.checksum.PaymentMethodDaoImpl;
import app.checksum.PlanDao;
import app.checksum.PlanDaoImpl;
import app.checksum.RelatedItemDao;
import app.checksum.PlanDurationDaoImpl;
import app.checksum.PlanDurationInfoDao;
import app.checksum.PlanDurationInfoDaoImpl;
import app.checksum.PlanDurationInvoiceDao;
import app.checksum.PlanDurationInvoiceDaoImpl;
import app.checksum.PlanFeatureDao;
import app.checksum.PlanFeatureDaoImpl;
import app.checksum.PlanFeaturesPopupDao;
import app.checksum.NamedItemDao;
import app.checksum.PlanLimitationDao;
import app.checksum.PlanLimitationDaoImpl;
import app.checksum.PlanReservationStatusDao;
import app.checksum.PlanReservationStatusDaoImpl;
import app.checksum.UploadSettingsDao;
import app.checksum.UploadSettingsDaoImpl;
import app.checksum.ProductTypeDao;
import app.checksum.ProductTypeDaoImpl;
import app.checksum.SocialMediaDao;
import app.checksum.SocialMediaDaoImpl;
import app.checksum.ServiceItemDao;
import app.checksum.SortInvoiceDaoImpl;
import app.checksum.SortProductDao;
import app.checksum.SortProductDaoImpl;
import app.checksum.StockStatusDao;
import app.checksum.StockStatusDaoImpl;
import app.checksum.AppSettingsDao;
import app.checksum.TicketUploadFileSettingsDaoImpl;
import app.checksum.TooltipDao;
import app.checksum.TooltipDaoImpl;
import app.checksum.SessionStore;
import app.checksum.TooltipShowingStatusDaoImpl;
import app.checksum.TrackingStatusDao;
import app.checksum.TrackingStatusDaoImpl;
import app.checksum.UnitDao;
import app.checksum.DisplayItemDao;
import app.checksum.UserActiveFeatureDao;
import app.checksum.UserActiveFeatureDaoImpl;
import app.checksum.UserPlanInvoiceDao;
import app.checksum.UserPlanInvoiceDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Declared final, so these overrides cannot be replaced further down. mCallbacks and mDatabase,
 * read and written below, are state inherited from RoomDatabase. Each of the 35 volatile fields
 * caches one DAO and stays null until its getter first runs.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field starts null and is set by its getter under the lock on this object. Volatile
   * makes the finished instance visible to threads that read it on the unlocked fast path. The
   * fields are public, so writing one directly replaces the instance that later getter calls
   * return.
   */
  public volatile AboutUsDaoImpl _aboutUsDao;

  public volatile AboutUsSocialDaoImpl _aboutUsSocialDao;

  public volatile SocialMediaDaoImpl _socialMediaDao;

  public volatile InvoiceStatusDaoImpl _invoiceStatusDao;

  public volatile BankDaoImpl _bankDao;

  public volatile PaymentGatewayDaoImpl _paymentGatewayDao;

  public volatile PlanDaoImpl _planDao;

  public volatile ChargePackageDaoImpl _chargePackageDao;

  public volatile PaymentMethodDaoImpl _paymentMethodDao;

  public volatile TrackingStatusDaoImpl _trackingStatusDao;

  /**
   * Unlike most of its neighbours, this field's type is UnitDao itself, and getUnitDao builds it
   * with new UnitDao(this) rather than with an Impl class.
   */
  public volatile UnitDao _unitDao;

  /**
   * Holds an AccountingFilterDaoImpl, which getAccountingFilterDao returns as FeatureDao, so that
   * class must be assignable to FeatureDao.
   */
  public volatile AccountingFilterDaoImpl _accountingFilterDao;

  public volatile InvoiceTypeDaoImpl _invoiceTypeDao;

  public volatile ProductTypeDaoImpl _productTypeDao;

  /**
   * getSortInvoiceDao and getServiceItemDao both return this one instance, typed as
   * ServiceItemDao.
   */
  public volatile SortInvoiceDaoImpl _sortInvoiceDao;

  public volatile SortProductDaoImpl _sortProductDao;

  /**
   * Filled by getUploadFileSettingDao, whose name differs from the field's and whose declared
   * return type is AppSettingsDao.
   */
  public volatile TicketUploadFileSettingsDaoImpl _ticketUploadFileSettingsDao;

  /**
   * Holds an UploadSettingsDaoImpl, created by getProductImageUploadSettingDao and returned as
   * UploadSettingsDao.
   */
  public volatile UploadSettingsDaoImpl _productImageUploadSettingsDao;

  /**
   * Returned as SessionStore by getTooltipShowingStatusDao.
   */
  public volatile TooltipShowingStatusDaoImpl _tooltipShowingStatusDao;

  public volatile DialogShowingStatusDaoImpl _dialogShowingStatusDao;

  /**
   * Returned as ConfigDao by getChecksumDao.
   */
  public volatile ChecksumDaoImpl _checksumDao;

  public volatile PlanDurationInfoDaoImpl _planDurationInfoDao;

  /**
   * Returned as RelatedItemDao by getPlanDurationDao.
   */
  public volatile PlanDurationDaoImpl _planDurationDao;

  public volatile PlanFeatureDaoImpl _planFeatureDao;

  public volatile PlanLimitationDaoImpl _planLimitationDao;

  public volatile PlanDurationInvoiceDaoImpl _planDurationInvoiceDao;

  /**
   * Shared by getGeneralUploadSettingDao and getDatabaseSettingDao, which both end up returning
   * this single instance.
   */
  public volatile GeneralUploadSettingsDaoImpl _generalUploadSettingsDao;

  public volatile UserPlanInvoiceDaoImpl _userPlanInvoiceDao;

  public volatile UserActiveFeatureDaoImpl _userActiveFeatureDao;

  /**
   * Returned as ValueHolder by getBehSiteGeneralSettingDao.
   */
  public volatile BehSiteGeneralSettingDaoImpl _behSiteGeneralSettingDao;

  public volatile StockStatusDaoImpl _stockStatusDao;

  public volatile TooltipDaoImpl _tooltipDao;

  /**
   * Typed as the PlanFeaturesPopupDao class itself; its getter builds it with new
   * PlanFeaturesPopupDao(this).
   */
  public volatile PlanFeaturesPopupDao _planFeaturesPopupDao;

  public volatile PlanReservationStatusDaoImpl _planReservationStatusDao;

  public volatile ImageReferenceDaoImpl _imageReferenceDao;

  /**
   * Builds an InvalidationTracker over this database from two maps and the names of every table created in a().
   */
  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // Empty: this map pairs a table with a shadow table whose changes stand in for it. None of the
    // CREATE statements here makes such a pair, so changes are reported under the real table names
    // only.
    final HashMap<String, String> _uniqueStringMap = new HashMap<String, String>(0);
    // Empty: this map would list the tables that each database view reads from. No view is created
    // here, so observers can only name real tables.
    final HashMap<String, Set<String>> _dependencyStringMap = new HashMap<String, Set<String>>(0);
    // The names must match the CREATE statements exactly, because the tracker watches only the
    // names given here. An observer registered for a name not in this list is rejected by the
    // tracker. room_master_table is not listed, so writes to it notify no one.
    return new InvalidationTracker(this, _uniqueStringMap, _dependencyStringMap, "aboutUsSocial", "aboutUs", "socialMedia", "invoiceStatuses", "banks", "paymentGateways", "plans", "chargePackages", "paymentMethod", "trackingStatus", "units", "accountingFilters", "invoiceTypes", "productTypes", "sortInvoice", "sortProduct", "ticketUploadFileSettings", "productImageUploadSettings", "tooltipsShowingStatus", "dialogsShowingStatus", "checksum", "planDurationsInfo", "planDurations", "planFeatures", "planLimitation", "planDurationInvoice", "generalUploadSettings", "userPlanInvoice", "userActiveFeatures", "behSiteGeneralSetting", "stockStatus", "tooltips", "planFeaturesPopup", "planReservationStatus", "imageReference");
  }

  /**
   * Builds the SQLite open helper that every connection to this database goes through. The
   * anonymous delegate carries the schema version, the create, drop and validation steps and the
   * lifecycle hooks. The two hash strings after it are handed to RoomOpenHelper with it. Nothing
   * is opened here: the delegate's hooks run later, when the returned helper first opens the file.
   */
  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration _configuration) {
    // Schema version 3 is given to the delegate; the underlying helper compares it with the
    // version stored in the file to decide whether to create, upgrade or just open. The anonymous
    // delegate reaches the outer database through AppDatabase_Impl.this.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(_configuration, new RoomOpenHelper.Delegate(3) {
      // Called for a file that has no schema yet. The order of the CREATE statements does not
      // matter because no table declares a foreign key, and IF NOT EXISTS lets the method run
      // again over an existing file without error.
      @Override
      public final void createAllTables(final SupportSQLiteDatabase _database) {
        // Every statement below runs through the database Room passes in.
        final SupportSQLiteDatabase _db = _database;
        // The column list, types and NOT NULL marks of each statement are mirrored by the
        // TableInfo.Column entries in onValidateSchema, so editing only one side makes validation
        // fail for that table. Here id is the AUTOINCREMENT key, so SQLite never reuses a deleted
        // id, while about_us_id holds a separate value with no uniqueness rule.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `aboutUsSocial` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `about_us_id` INTEGER NOT NULL, `link` TEXT, `image` TEXT)");
        // Tables of this shape key rows by row_id and keep id as an ordinary NOT NULL column
        // without UNIQUE. For example, on an empty table two inserts with id 7 produce two rows
        // with row_id 1 and 2 rather than a conflict.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `aboutUs` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `image` TEXT, `title` TEXT, `value` TEXT, `type` TEXT)");
        // social_id is NOT NULL but not unique, so the same social id can be stored twice under
        // different autoincrement ids.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `socialMedia` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `social_id` INTEGER NOT NULL, `title` TEXT, `image` TEXT)");
        // invoice_status_id is the one required value besides the key; title and color may both be
        // null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `invoiceStatuses` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `invoice_status_id` INTEGER NOT NULL, `title` TEXT, `color` TEXT)");
        // The smallest id-keyed table: the key, a required bank_id and a nullable name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `banks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bank_id` INTEGER NOT NULL, `name` TEXT)");
        // Same shape as socialMedia apart from the column names: a required payment_gateway_id
        // plus nullable name and image.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `paymentGateways` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `payment_gateway_id` INTEGER NOT NULL, `name` TEXT, `image` TEXT)");
        // The price-like columns here, title_price and cost_per_month, are nullable TEXT, so they
        // hold whatever string is stored and nothing at the SQL level checks that they are
        // numeric.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `plans` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `title_price` TEXT, `image` TEXT, `title_button` TEXT, `price_unit_title` TEXT, `title` TEXT, `plan_color` TEXT, `cost_per_month` TEXT)");
        // price here is INTEGER NOT NULL, unlike the TEXT prices in plans and planDurations, so an
        // insert that binds null to it fails with a constraint error.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chargePackages` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `charge_package_id` INTEGER NOT NULL, `name` TEXT, `price` INTEGER NOT NULL)");
        // The table name is singular here while most neighbours are plural; every other list in
        // this class must spell it paymentMethod exactly.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `paymentMethod` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `payment_method_id` INTEGER NOT NULL, `title` TEXT, `description` TEXT, `image` TEXT)");
        // Also singular; tracking_id is the required external value and title and image may be
        // null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `trackingStatus` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tracking_id` INTEGER NOT NULL, `title` TEXT, `image` TEXT)");
        // units appears by name in the tracker, validation and clearAllTables lists as well, so a
        // rename here must reach all of them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `units` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `unit_id` INTEGER NOT NULL, `title` TEXT)");
        // days is INTEGER NOT NULL, so every accounting filter row must carry a day count.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `accountingFilters` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `accounting_filter_id` INTEGER NOT NULL, `name` TEXT, `days` INTEGER NOT NULL)");
        // invoiceTypes and productTypes have identical columns but are separate tables, so rows
        // written to one never appear in the other. Neither has an external id column; the
        // autoincrement id is the only identifier.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `invoiceTypes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `image` TEXT, `title` TEXT, `sub_title` TEXT, `is_service` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `productTypes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `image` TEXT, `title` TEXT, `sub_title` TEXT, `is_service` INTEGER NOT NULL)");
        // sortInvoice and sortProduct also share one layout. isDefault is INTEGER NOT NULL, and no
        // constraint stops several rows from holding the same nonzero value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sortInvoice` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `title` TEXT, `type` TEXT, `isDefault` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sortProduct` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `title` TEXT, `type` TEXT, `isDefault` INTEGER NOT NULL)");
        // volume is REAL, so it stores a floating-point value; the same four-column layout repeats
        // in productImageUploadSettings and generalUploadSettings.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ticketUploadFileSettings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `volume` REAL NOT NULL, `format` TEXT, `count` INTEGER NOT NULL)");
        // Same columns as ticketUploadFileSettings. count is INTEGER NOT NULL, so a row must state
        // a count even when format is null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `productImageUploadSettings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `volume` REAL NOT NULL, `format` TEXT, `count` INTEGER NOT NULL)");
        // Only an autoincrement id and a nullable type, so duplicate types and null types are both
        // accepted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tooltipsShowingStatus` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT)");
        // Same layout as tooltipsShowingStatus. Being a separate table, it has its own id sequence
        // and its own entry in the invalidation tracker.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `dialogsShowingStatus` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT)");
        // One nullable TEXT column per cached data set, so a row can be stored before any checksum
        // is known. With the key, this table has 23 columns, the widest here, and the validation
        // map is sized to match.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `checksum` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `social_media_checksum` TEXT, `weight_units_checksum` TEXT, `invoice_statuses_checksum` TEXT, `tracking_statuses_checksum` TEXT, `payment_methods_checksum` TEXT, `plans_checksum` TEXT, `charge_packages_checksum` TEXT, `banks_checksum` TEXT, `payment_gateway_checksum` TEXT, `accounting_filter_checksum` TEXT, `about_us_checksum` TEXT, `invoice_type_checksum` TEXT, `product_type_checksum` TEXT, `sort_invoice_checksum` TEXT, `ticket_upload_file_setting_checksum` TEXT, `image_product_upload_setting_checksum` TEXT, `general_upload_setting_checksum` TEXT, `sort_product_checksum` TEXT, `tooltips_checksum` TEXT, `stock_statuses_checksum` TEXT, `plan_feature_popups_checksum` TEXT, `image_reference_checksum` TEXT)");
        // No separate id column: plan_id is the only link to a plan, and with no UNIQUE several
        // rows may name the same plan. costPerMonth is in camel case while its neighbours use
        // underscores, and validation compares names exactly.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `planDurationsInfo` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `plan_id` INTEGER NOT NULL, `cost_per_month_title` TEXT, `price_unit_title` TEXT, `image` TEXT, `costPerMonth` TEXT, `title` TEXT)");
        // plan_id links durations to plans only by value. Without a foreign key, deleting a plan
        // leaves its durations in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `planDurations` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `plan_id` INTEGER NOT NULL, `title_unit_price` TEXT, `title_discount` TEXT, `price` TEXT, `old_price` TEXT, `button_text` TEXT, `title` TEXT, `icon` TEXT)");
        // is_available is INTEGER NOT NULL while title may be null; a row links to a plan only
        // through plan_id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `planFeatures` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `plan_id` INTEGER NOT NULL, `title` TEXT, `is_available` INTEGER NOT NULL)");
        // max_allow_invoice_count is nullable TEXT here but INTEGER NOT NULL in userPlanInvoice,
        // so the same column name carries different types in the two tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `planLimitation` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `plan_id` INTEGER NOT NULL, `max_allow_invoice_count` TEXT, `un_limited` INTEGER NOT NULL, `title` TEXT)");
        // 19 columns, second only to checksum's 23. plan_duration_id ties a row to a duration by
        // value only, with no foreign key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `planDurationInvoice` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `plan_duration_id` INTEGER NOT NULL, `title` TEXT, `sub_title` TEXT, `per_month_price_title` TEXT, `per_month_price` TEXT, `per_month_old_price` TEXT, `price` TEXT, `old_price` TEXT, `unit_price_title` TEXT, `monthly_unit_price_title` TEXT, `button_text` TEXT, `discount_title` TEXT, `discount_button_title` TEXT, `price_final_title` TEXT, `background_color` TEXT, `background_image` TEXT, `discount_icon` TEXT)");
        // The third table with the upload settings layout; both getGeneralUploadSettingDao and
        // getDatabaseSettingDao lead to its DAO.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `generalUploadSettings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `volume` REAL NOT NULL, `format` TEXT, `count` INTEGER NOT NULL)");
        // Every count and flag column here is INTEGER NOT NULL, so each insert must supply all of
        // them; only the two title columns may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `userPlanInvoice` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `plan_title` TEXT, `plan_duration_title` TEXT, `max_allow_invoice_count` INTEGER NOT NULL, `is_unlimited` INTEGER NOT NULL, `total_plan_days` INTEGER NOT NULL, `remaining_days_count` INTEGER NOT NULL, `remaining_invoice_count` INTEGER NOT NULL, `is_trial` INTEGER NOT NULL)");
        // Only a row_id key and a nullable type string, so duplicate types are allowed.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `userActiveFeatures` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT)");
        // Three INTEGER NOT NULL flags followed by three nullable TEXT columns; the column names
        // keep the beh_site prefix exactly as validation expects.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `behSiteGeneralSetting` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `beh_site_pending` INTEGER NOT NULL, `beh_site_active` INTEGER NOT NULL, `is_beh_site_register` INTEGER NOT NULL, `beh_site_sub_domain` TEXT, `beh_site_url` TEXT, `beh_site_base_url` TEXT)");
        // stockStatus keys by row_id and keeps id as a plain required column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `stockStatus` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `title` TEXT)");
        // tooltips has no external id column: a row is identified only by its autoincrement id,
        // and closeable is its one other required value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tooltips` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `closeable` INTEGER NOT NULL, `description` TEXT, `title` TEXT, `type` TEXT)");
        // Ten columns with id as the key; every other column is nullable TEXT, including
        // redirect_url and the two colour strings.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `planFeaturesPopup` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT, `image_url` TEXT, `description` TEXT, `title` TEXT, `btn_text` TEXT, `btn_text_color` TEXT, `btn_background_color` TEXT, `sub_description` TEXT, `redirect_url` TEXT)");
        // Two columns only: an autoincrement id and the NOT NULL has_plan_reservations value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `planReservationStatus` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `has_plan_reservations` INTEGER NOT NULL)");
        // The three size columns are INTEGER NOT NULL and convertible_formats is a single nullable
        // TEXT value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `imageReference` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `product_image_size` INTEGER NOT NULL, `general_image_size` INTEGER NOT NULL, `shop_logo_size` INTEGER NOT NULL, `convertible_formats` TEXT)");
        // room_master_table is not dropped by dropAllTables, not in the tracker list and not
        // emptied by clearAllTables; it holds only the identity hash row written next.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps at most one row in this table, so rerunning
        // a() overwrites the stored hash instead of adding a second row. The hash literal must
        // stay identical to the first hash passed to RoomOpenHelper below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1b35a9f1ab3b8fb6f2e1044d51520d43')");
      }

      // Drops the 35 app tables when the helper rebuilds the schema from scratch; IF EXISTS keeps
      // a partly built file from failing halfway. room_master_table survives, and a later
      // createAllTables overwrites its hash row.
      @Override
      public final void dropAllTables(final SupportSQLiteDatabase _database) {
        final SupportSQLiteDatabase _db = _database;
        // The drop order is free, since no table references another through a foreign key.
        _db.execSQL("DROP TABLE IF EXISTS `aboutUsSocial`");
        _db.execSQL("DROP TABLE IF EXISTS `aboutUs`");
        _db.execSQL("DROP TABLE IF EXISTS `socialMedia`");
        _db.execSQL("DROP TABLE IF EXISTS `invoiceStatuses`");
        _db.execSQL("DROP TABLE IF EXISTS `banks`");
        _db.execSQL("DROP TABLE IF EXISTS `paymentGateways`");
        _db.execSQL("DROP TABLE IF EXISTS `plans`");
        _db.execSQL("DROP TABLE IF EXISTS `chargePackages`");
        _db.execSQL("DROP TABLE IF EXISTS `paymentMethod`");
        _db.execSQL("DROP TABLE IF EXISTS `trackingStatus`");
        _db.execSQL("DROP TABLE IF EXISTS `units`");
        _db.execSQL("DROP TABLE IF EXISTS `accountingFilters`");
        _db.execSQL("DROP TABLE IF EXISTS `invoiceTypes`");
        _db.execSQL("DROP TABLE IF EXISTS `productTypes`");
        _db.execSQL("DROP TABLE IF EXISTS `sortInvoice`");
        _db.execSQL("DROP TABLE IF EXISTS `sortProduct`");
        _db.execSQL("DROP TABLE IF EXISTS `ticketUploadFileSettings`");
        _db.execSQL("DROP TABLE IF EXISTS `productImageUploadSettings`");
        _db.execSQL("DROP TABLE IF EXISTS `tooltipsShowingStatus`");
        _db.execSQL("DROP TABLE IF EXISTS `dialogsShowingStatus`");
        _db.execSQL("DROP TABLE IF EXISTS `checksum`");
        _db.execSQL("DROP TABLE IF EXISTS `planDurationsInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `planDurations`");
        _db.execSQL("DROP TABLE IF EXISTS `planFeatures`");
        _db.execSQL("DROP TABLE IF EXISTS `planLimitation`");
        _db.execSQL("DROP TABLE IF EXISTS `planDurationInvoice`");
        _db.execSQL("DROP TABLE IF EXISTS `generalUploadSettings`");
        _db.execSQL("DROP TABLE IF EXISTS `userPlanInvoice`");
        _db.execSQL("DROP TABLE IF EXISTS `userActiveFeatures`");
        _db.execSQL("DROP TABLE IF EXISTS `behSiteGeneralSetting`");
        _db.execSQL("DROP TABLE IF EXISTS `stockStatus`");
        _db.execSQL("DROP TABLE IF EXISTS `tooltips`");
        _db.execSQL("DROP TABLE IF EXISTS `planFeaturesPopup`");
        _db.execSQL("DROP TABLE IF EXISTS `planReservationStatus`");
        _db.execSQL("DROP TABLE IF EXISTS `imageReference`");
        // Reads the callback list inherited from RoomDatabase; a null list skips the loop
        // entirely.
        final List<RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          final int _size = _callbacks.size();
          // The size is read once before the loop, while each element is fetched again through
          // mCallbacks. The body only checks each entry for null: a null entry throws
          // NullPointerException, and no method is called on the others.
          for (int i = 0; i < _size; i++) {
            // registered callbacks must be non-null
            Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(i));
          }
        }
      }

      // Runs after createAllTables on a new file. Like dropAllTables, it walks mCallbacks and
      // requires each entry to be non-null, throwing NullPointerException at the first null one.
      @Override
      public final void onCreate(final SupportSQLiteDatabase _db) {
        final List<RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          final int _size = _callbacks.size();
          for (int i = 0; i < _size; i++) {
            // registered callbacks must be non-null
            Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(i));
          }
        }
      }

      // Runs each time a connection is opened, after any creation or migration work has finished.
      @Override
      public final void onOpen(final SupportSQLiteDatabase _db) {
        // Stores the connection first, so that code reached from the tracker setup and from the
        // callbacks below sees this open database through mDatabase.
        AppDatabase_Impl.this.mDatabase = _db;
        // Initializes the inherited invalidation tracker on this connection before any callback
        // runs, so callbacks already find tracking in place.
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        final List<RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
        // Same null guard as the other loops: with a null list no onOpen callback runs.
        if (_callbacks != null) {
          final int _size = _callbacks.size();
          for (int i = 0; i < _size; i++) {
            // Unlike the loops in dropAllTables and onCreate, this one calls onOpen on each
            // callback, in registration order.
            AppDatabase_Impl.this.mCallbacks.get(i).onOpen(_db);
          }
        }
      }

      // No work follows a migration. The CREATE statements make only ordinary tables, so there is
      // no full-text sync trigger to rebuild after onPreMigrate.
      @Override
      public final void onPostMigrate(final SupportSQLiteDatabase _db) {
      }

      // Hands the database to DBUtil.dropFtsSyncTriggers and does nothing else.
      @Override
      public final void onPreMigrate(final SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Checks the 35 tables in the same order they are created and returns at the first mismatch,
      // so a failure names one table even when several differ. Every table is declared with empty
      // foreign key and index sets, so an index or foreign key added to a CREATE statement must be
      // added here as well. Only a complete pass returns a valid result.
      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
        // The initial capacity of 4 equals this table's column count. The map is keyed by column
        // name, so the order of the puts below does not affect the comparison.
        final HashMap<String, TableInfo.Column> _columnsAboutUsSocialEntity = new HashMap<String, TableInfo.Column>(4);
        // After the name come the SQL type, whether the column is NOT NULL, its primary key
        // position (1 for the key column, 0 otherwise) and a null default. For id this gives
        // INTEGER, true and 1, matching INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL in the CREATE
        // statement.
        _columnsAboutUsSocialEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        // about_us_id is NOT NULL but not part of the key, hence true and 0.
        _columnsAboutUsSocialEntity.put("about_us_id", new TableInfo.Column("about_us_id", "INTEGER", true, 0, null, 1));
        // link has no NOT NULL in the CREATE statement, so false is expected; changing it to true
        // would make every existing file fail validation.
        _columnsAboutUsSocialEntity.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, 1));
        _columnsAboutUsSocialEntity.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        // A raw HashSet for foreign keys, empty because the CREATE statement declares none; the
        // same empty pair of sets is used for every table below.
        final HashSet _foreignKeysAboutUsSocialEntity = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesAboutUsSocialEntity = new HashSet<TableInfo.Index>(0);
        // Bundles the name, columns, foreign keys and indices into the expected description of the
        // table.
        final TableInfo _infoAboutUsSocialEntity = new TableInfo("aboutUsSocial", _columnsAboutUsSocialEntity, _foreignKeysAboutUsSocialEntity, _indicesAboutUsSocialEntity);
        // The expected description is compared with what TableInfo.a returns for the same table name.
        // The name string must match the CREATE statement exactly.
        final TableInfo _existingAboutUsSocialEntity = TableInfo.read(_db, "aboutUsSocial");
        // A table that is absent from the file reads back with no columns, so it fails this check
        // just like a table whose columns differ.
        if (!_infoAboutUsSocialEntity.equals(_existingAboutUsSocialEntity)) {
          // The failure text names the table, then the entity class in parentheses, then the
          // expected and found descriptions on separate lines; this is what appears when
          // validation rejects the file.
          return new RoomOpenHelper.ValidationResult(false, "aboutUsSocial(com.evredex.android.database.entities.AboutUsSocialEntity).\n"
                  + " Expected:\n" + _infoAboutUsSocialEntity + "\n"
                  + " Found:\n" + _existingAboutUsSocialEntity);
        }
        // aboutUs is keyed by row_id, so here row_id gets key position 1 and id gets position 0
        // with NOT NULL true, mirroring its CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsAboutUsEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsAboutUsEntity.put("row_id", new TableInfo.Column("row_id", "INTEGER", true, 1, null, 1));
        _columnsAboutUsEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
        _columnsAboutUsEntity.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        _columnsAboutUsEntity.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsAboutUsEntity.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, 1));
        _columnsAboutUsEntity.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysAboutUsEntity = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesAboutUsEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAboutUsEntity = new TableInfo("aboutUs", _columnsAboutUsEntity, _foreignKeysAboutUsEntity, _indicesAboutUsEntity);
        // Reads the file's actual description of aboutUs from the same connection; each table is
        // read once per validation pass.
        final TableInfo _existingAboutUsEntity = TableInfo.read(_db, "aboutUs");
        if (!_infoAboutUsEntity.equals(_existingAboutUsEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "aboutUs(com.evredex.android.database.entities.AboutUsEntity).\n"
                  + " Expected:\n" + _infoAboutUsEntity + "\n"
                  + " Found:\n" + _existingAboutUsEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsSocialMediaEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsSocialMediaEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSocialMediaEntity.put("social_id", new TableInfo.Column("social_id", "INTEGER", true, 0, null, 1));
        _columnsSocialMediaEntity.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsSocialMediaEntity.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysSocialMediaEntity = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesSocialMediaEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSocialMediaEntity = new TableInfo("socialMedia", _columnsSocialMediaEntity, _foreignKeysSocialMediaEntity, _indicesSocialMediaEntity);
        final TableInfo _existingSocialMediaEntity = TableInfo.read(_db, "socialMedia");
        if (!_infoSocialMediaEntity.equals(_existingSocialMediaEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "socialMedia(com.evredex.android.database.entities.SocialMediaEntity).\n"
                  + " Expected:\n" + _infoSocialMediaEntity + "\n"
                  + " Found:\n" + _existingSocialMediaEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsInvoiceStatusEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsInvoiceStatusEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsInvoiceStatusEntity.put("invoice_status_id", new TableInfo.Column("invoice_status_id", "INTEGER", true, 0, null, 1));
        _columnsInvoiceStatusEntity.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsInvoiceStatusEntity.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysInvoiceStatusEntity = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesInvoiceStatusEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInvoiceStatusEntity = new TableInfo("invoiceStatuses", _columnsInvoiceStatusEntity, _foreignKeysInvoiceStatusEntity, _indicesInvoiceStatusEntity);
        final TableInfo _existingInvoiceStatusEntity = TableInfo.read(_db, "invoiceStatuses");
        if (!_infoInvoiceStatusEntity.equals(_existingInvoiceStatusEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "invoiceStatuses(com.evredex.android.database.entities.InvoiceStatusEntity).\n"
                  + " Expected:\n" + _infoInvoiceStatusEntity + "\n"
                  + " Found:\n" + _existingInvoiceStatusEntity);
        }
        // Capacity 3 for the three columns id, bank_id and name.
        final HashMap<String, TableInfo.Column> _columnsBankEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsBankEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsBankEntity.put("bank_id", new TableInfo.Column("bank_id", "INTEGER", true, 0, null, 1));
        _columnsBankEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysBankEntity = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesBankEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBankEntity = new TableInfo("banks", _columnsBankEntity, _foreignKeysBankEntity, _indicesBankEntity);
        final TableInfo _existingBankEntity = TableInfo.read(_db, "banks");
        if (!_infoBankEntity.equals(_existingBankEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "banks(com.evredex.android.database.entities.BankEntity).\n"
                  + " Expected:\n" + _infoBankEntity + "\n"
                  + " Found:\n" + _existingBankEntity);
        }
        // Four columns; payment_gateway_id is the one required value besides the key.
        final HashMap<String, TableInfo.Column> _columnsPaymentGatewayEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsPaymentGatewayEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPaymentGatewayEntity.put("payment_gateway_id", new TableInfo.Column("payment_gateway_id", "INTEGER", true, 0, null, 1));
        _columnsPaymentGatewayEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsPaymentGatewayEntity.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysPaymentGatewayEntity = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesPaymentGatewayEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPaymentGatewayEntity = new TableInfo("paymentGateways", _columnsPaymentGatewayEntity, _foreignKeysPaymentGatewayEntity, _indicesPaymentGatewayEntity);
        final TableInfo _existingPaymentGatewayEntity = TableInfo.read(_db, "paymentGateways");
        if (!_infoPaymentGatewayEntity.equals(_existingPaymentGatewayEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "paymentGateways(com.evredex.android.database.entities.PaymentGatewayEntity).\n"
                  + " Expected:\n" + _infoPaymentGatewayEntity + "\n"
                  + " Found:\n" + _existingPaymentGatewayEntity);
        }
        // Nine entries for the nine plans columns; only row_id and id are NOT NULL, the seven TEXT
        // columns are not.
        final HashMap<String, TableInfo.Column> _columnsPlanEntity = new HashMap<String, TableInfo.Column>(9);
        _columnsPlanEntity.put("row_id", new TableInfo.Column("row_id", "INTEGER", true, 1, null, 1));
        _columnsPlanEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
        _columnsPlanEntity.put("title_price", new TableInfo.Column("title_price", "TEXT", false, 0, null, 1));
        _columnsPlanEntity.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        _columnsPlanEntity.put("title_button", new TableInfo.Column("title_button", "TEXT", false, 0, null, 1));
        _columnsPlanEntity.put("price_unit_title", new TableInfo.Column("price_unit_title", "TEXT", false, 0, null, 1));
        _columnsPlanEntity.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsPlanEntity.put("plan_color", new TableInfo.Column("plan_color", "TEXT", false, 0, null, 1));
        _columnsPlanEntity.put("cost_per_month", new TableInfo.Column("cost_per_month", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysPlanEntity = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesPlanEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlanEntity = new TableInfo("plans", _columnsPlanEntity, _foreignKeysPlanEntity, _indicesPlanEntity);
        final TableInfo _existingPlanEntity = TableInfo.read(_db, "plans");
        if (!_infoPlanEntity.equals(_existingPlanEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "plans(com.evredex.android.database.entities.PlanEntity).\n"
                  + " Expected:\n" + _infoPlanEntity + "\n"
                  + " Found:\n" + _existingPlanEntity);
        }
        // Capacity 4 covers id, charge_package_id, name and price.
        final HashMap<String, TableInfo.Column> _columnsChargePackageEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsChargePackageEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsChargePackageEntity.put("charge_package_id", new TableInfo.Column("charge_package_id", "INTEGER", true, 0, null, 1));
        _columnsChargePackageEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        // price is expected as INTEGER and NOT NULL, the one required numeric column of this table
        // apart from the two ids.
        _columnsChargePackageEntity.put("price", new TableInfo.Column("price", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysChargePackageEntity = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesChargePackageEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChargePackageEntity = new TableInfo("chargePackages", _columnsChargePackageEntity, _foreignKeysChargePackageEntity, _indicesChargePackageEntity);
        final TableInfo _existingChargePackageEntity = TableInfo.read(_db, "chargePackages");
        if (!_infoChargePackageEntity.equals(_existingChargePackageEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "chargePackages(com.evredex.android.database.entities.ChargePackageEntity).\n"
                  + " Expected:\n" + _infoChargePackageEntity + "\n"
                  + " Found:\n" + _existingChargePackageEntity);
        }
        // Five columns for paymentMethod; only the key and payment_method_id are required.
        final HashMap<String, TableInfo.Column> _columnsPaymentMethodEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsPaymentMethodEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPaymentMethodEntity.put("payment_method_id", new TableInfo.Column("payment_method_id", "INTEGER", true, 0, null, 1));
        _columnsPaymentMethodEntity.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsPaymentMethodEntity.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsPaymentMethodEntity.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysPaymentMethodEntity = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesPaymentMethodEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPaymentMethodEntity = new TableInfo("paymentMethod", _columnsPaymentMethodEntity, _foreignKeysPaymentMethodEntity, _indicesPaymentMethodEntity);
        final TableInfo _existingPaymentMethodEntity = TableInfo.read(_db, "paymentMethod");
        if (!_infoPaymentMethodEntity.equals(_existingPaymentMethodEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "paymentMethod(com.evredex.android.database.entities.PaymentMethodEntity).\n"
                  + " Expected:\n" + _infoPaymentMethodEntity + "\n"
                  + " Found:\n" + _existingPaymentMethodEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsTrackingStatusEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsTrackingStatusEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTrackingStatusEntity.put("tracking_id", new TableInfo.Column("tracking_id", "INTEGER", true, 0, null, 1));
        _columnsTrackingStatusEntity.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsTrackingStatusEntity.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysTrackingStatusEntity = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesTrackingStatusEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrackingStatusEntity = new TableInfo("trackingStatus", _columnsTrackingStatusEntity, _foreignKeysTrackingStatusEntity, _indicesTrackingStatusEntity);
        final TableInfo _existingTrackingStatusEntity = TableInfo.read(_db, "trackingStatus");
        if (!_infoTrackingStatusEntity.equals(_existingTrackingStatusEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "trackingStatus(com.evredex.android.database.entities.TrackingStatusEntity).\n"
                  + " Expected:\n" + _infoTrackingStatusEntity + "\n"
                  + " Found:\n" + _existingTrackingStatusEntity);
        }
        // This block's message names UnitsEntity while the table is units; the message text plays
        // no part in the comparison.
        final HashMap<String, TableInfo.Column> _columnsUnitsEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsUnitsEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsUnitsEntity.put("unit_id", new TableInfo.Column("unit_id", "INTEGER", true, 0, null, 1));
        _columnsUnitsEntity.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysUnitsEntity = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesUnitsEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUnitsEntity = new TableInfo("units", _columnsUnitsEntity, _foreignKeysUnitsEntity, _indicesUnitsEntity);
        final TableInfo _existingUnitsEntity = TableInfo.read(_db, "units");
        if (!_infoUnitsEntity.equals(_existingUnitsEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "units(com.evredex.android.database.entities.UnitsEntity).\n"
                  + " Expected:\n" + _infoUnitsEntity + "\n"
                  + " Found:\n" + _existingUnitsEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsAccountingFilterEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsAccountingFilterEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsAccountingFilterEntity.put("accounting_filter_id", new TableInfo.Column("accounting_filter_id", "INTEGER", true, 0, null, 1));
        _columnsAccountingFilterEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        // days is expected NOT NULL, as in the CREATE statement.
        _columnsAccountingFilterEntity.put("days", new TableInfo.Column("days", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysAccountingFilterEntity = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesAccountingFilterEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccountingFilterEntity = new TableInfo("accountingFilters", _columnsAccountingFilterEntity, _foreignKeysAccountingFilterEntity, _indicesAccountingFilterEntity);
        final TableInfo _existingAccountingFilterEntity = TableInfo.read(_db, "accountingFilters");
        if (!_infoAccountingFilterEntity.equals(_existingAccountingFilterEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "accountingFilters(com.evredex.android.database.entities.AccountingFilterEntity).\n"
                  + " Expected:\n" + _infoAccountingFilterEntity + "\n"
                  + " Found:\n" + _existingAccountingFilterEntity);
        }
        // invoiceTypes has no separate external id, so id here is the key with position 1.
        final HashMap<String, TableInfo.Column> _columnsInvoiceTypesEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsInvoiceTypesEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsInvoiceTypesEntity.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        _columnsInvoiceTypesEntity.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsInvoiceTypesEntity.put("sub_title", new TableInfo.Column("sub_title", "TEXT", false, 0, null, 1));
        _columnsInvoiceTypesEntity.put("is_service", new TableInfo.Column("is_service", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysInvoiceTypesEntity = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesInvoiceTypesEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInvoiceTypesEntity = new TableInfo("invoiceTypes", _columnsInvoiceTypesEntity, _foreignKeysInvoiceTypesEntity, _indicesInvoiceTypesEntity);
        final TableInfo _existingInvoiceTypesEntity = TableInfo.read(_db, "invoiceTypes");
        if (!_infoInvoiceTypesEntity.equals(_existingInvoiceTypesEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "invoiceTypes(com.evredex.android.database.entities.InvoiceTypesEntity).\n"
                  + " Expected:\n" + _infoInvoiceTypesEntity + "\n"
                  + " Found:\n" + _existingInvoiceTypesEntity);
        }
        // Same expectations as invoiceTypes, checked independently against the productTypes table.
        final HashMap<String, TableInfo.Column> _columnsProductTypesEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsProductTypesEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsProductTypesEntity.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        _columnsProductTypesEntity.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsProductTypesEntity.put("sub_title", new TableInfo.Column("sub_title", "TEXT", false, 0, null, 1));
        _columnsProductTypesEntity.put("is_service", new TableInfo.Column("is_service", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysProductTypesEntity = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesProductTypesEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProductTypesEntity = new TableInfo("productTypes", _columnsProductTypesEntity, _foreignKeysProductTypesEntity, _indicesProductTypesEntity);
        final TableInfo _existingProductTypesEntity = TableInfo.read(_db, "productTypes");
        if (!_infoProductTypesEntity.equals(_existingProductTypesEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "productTypes(com.evredex.android.database.entities.ProductTypesEntity).\n"
                  + " Expected:\n" + _infoProductTypesEntity + "\n"
                  + " Found:\n" + _existingProductTypesEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsSortInvoiceEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsSortInvoiceEntity.put("row_id", new TableInfo.Column("row_id", "INTEGER", true, 1, null, 1));
        _columnsSortInvoiceEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
        _columnsSortInvoiceEntity.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsSortInvoiceEntity.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        // isDefault is expected as INTEGER NOT NULL; a file where it was created nullable fails
        // here.
        _columnsSortInvoiceEntity.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysSortInvoiceEntity = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesSortInvoiceEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSortInvoiceEntity = new TableInfo("sortInvoice", _columnsSortInvoiceEntity, _foreignKeysSortInvoiceEntity, _indicesSortInvoiceEntity);
        final TableInfo _existingSortInvoiceEntity = TableInfo.read(_db, "sortInvoice");
        if (!_infoSortInvoiceEntity.equals(_existingSortInvoiceEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "sortInvoice(com.evredex.android.database.entities.SortInvoiceEntity).\n"
                  + " Expected:\n" + _infoSortInvoiceEntity + "\n"
                  + " Found:\n" + _existingSortInvoiceEntity);
        }
        // Same five expectations as sortInvoice, checked against sortProduct.
        final HashMap<String, TableInfo.Column> _columnsSortProductEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsSortProductEntity.put("row_id", new TableInfo.Column("row_id", "INTEGER", true, 1, null, 1));
        _columnsSortProductEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
        _columnsSortProductEntity.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsSortProductEntity.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsSortProductEntity.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysSortProductEntity = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesSortProductEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSortProductEntity = new TableInfo("sortProduct", _columnsSortProductEntity, _foreignKeysSortProductEntity, _indicesSortProductEntity);
        final TableInfo _existingSortProductEntity = TableInfo.read(_db, "sortProduct");
        if (!_infoSortProductEntity.equals(_existingSortProductEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "sortProduct(com.evredex.android.database.entities.SortProductEntity).\n"
                  + " Expected:\n" + _infoSortProductEntity + "\n"
                  + " Found:\n" + _existingSortProductEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsTicketUploadFileSettingsEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsTicketUploadFileSettingsEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        // REAL is expected only for volume, in this table and in productImageUploadSettings and
        // generalUploadSettings.
        _columnsTicketUploadFileSettingsEntity.put("volume", new TableInfo.Column("volume", "REAL", true, 0, null, 1));
        _columnsTicketUploadFileSettingsEntity.put("format", new TableInfo.Column("format", "TEXT", false, 0, null, 1));
        _columnsTicketUploadFileSettingsEntity.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysTicketUploadFileSettingsEntity = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesTicketUploadFileSettingsEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTicketUploadFileSettingsEntity = new TableInfo("ticketUploadFileSettings", _columnsTicketUploadFileSettingsEntity, _foreignKeysTicketUploadFileSettingsEntity, _indicesTicketUploadFileSettingsEntity);
        final TableInfo _existingTicketUploadFileSettingsEntity = TableInfo.read(_db, "ticketUploadFileSettings");
        if (!_infoTicketUploadFileSettingsEntity.equals(_existingTicketUploadFileSettingsEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ticketUploadFileSettings(com.evredex.android.database.entities.TicketUploadFileSettingsEntity).\n"
                  + " Expected:\n" + _infoTicketUploadFileSettingsEntity + "\n"
                  + " Found:\n" + _existingTicketUploadFileSettingsEntity);
        }
        // Same four expectations as the ticket upload block, applied to
        // productImageUploadSettings.
        final HashMap<String, TableInfo.Column> _columnsProductImageUploadSettingsEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsProductImageUploadSettingsEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsProductImageUploadSettingsEntity.put("volume", new TableInfo.Column("volume", "REAL", true, 0, null, 1));
        _columnsProductImageUploadSettingsEntity.put("format", new TableInfo.Column("format", "TEXT", false, 0, null, 1));
        _columnsProductImageUploadSettingsEntity.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysProductImageUploadSettingsEntity = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesProductImageUploadSettingsEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProductImageUploadSettingsEntity = new TableInfo("productImageUploadSettings", _columnsProductImageUploadSettingsEntity, _foreignKeysProductImageUploadSettingsEntity, _indicesProductImageUploadSettingsEntity);
        final TableInfo _existingProductImageUploadSettingsEntity = TableInfo.read(_db, "productImageUploadSettings");
        if (!_infoProductImageUploadSettingsEntity.equals(_existingProductImageUploadSettingsEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "productImageUploadSettings(com.evredex.android.database.entities.ProductImageUploadSettingsEntity).\n"
                  + " Expected:\n" + _infoProductImageUploadSettingsEntity + "\n"
                  + " Found:\n" + _existingProductImageUploadSettingsEntity);
        }
        // Two entries: the key id and the nullable type column.
        final HashMap<String, TableInfo.Column> _columnsTooltipsShowingStatusEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsTooltipsShowingStatusEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTooltipsShowingStatusEntity.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysTooltipsShowingStatusEntity = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesTooltipsShowingStatusEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTooltipsShowingStatusEntity = new TableInfo("tooltipsShowingStatus", _columnsTooltipsShowingStatusEntity, _foreignKeysTooltipsShowingStatusEntity, _indicesTooltipsShowingStatusEntity);
        final TableInfo _existingTooltipsShowingStatusEntity = TableInfo.read(_db, "tooltipsShowingStatus");
        if (!_infoTooltipsShowingStatusEntity.equals(_existingTooltipsShowingStatusEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "tooltipsShowingStatus(com.evredex.android.database.entities.TooltipsShowingStatusEntity).\n"
                  + " Expected:\n" + _infoTooltipsShowingStatusEntity + "\n"
                  + " Found:\n" + _existingTooltipsShowingStatusEntity);
        }
        // Two entries matching tooltipsShowingStatus, but checked against dialogsShowingStatus.
        final HashMap<String, TableInfo.Column> _columnsDialogsShowingStatusEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsDialogsShowingStatusEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsDialogsShowingStatusEntity.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysDialogsShowingStatusEntity = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesDialogsShowingStatusEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDialogsShowingStatusEntity = new TableInfo("dialogsShowingStatus", _columnsDialogsShowingStatusEntity, _foreignKeysDialogsShowingStatusEntity, _indicesDialogsShowingStatusEntity);
        final TableInfo _existingDialogsShowingStatusEntity = TableInfo.read(_db, "dialogsShowingStatus");
        if (!_infoDialogsShowingStatusEntity.equals(_existingDialogsShowingStatusEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "dialogsShowingStatus(com.evredex.android.database.entities.DialogsShowingStatusEntity).\n"
                  + " Expected:\n" + _infoDialogsShowingStatusEntity + "\n"
                  + " Found:\n" + _existingDialogsShowingStatusEntity);
        }
        // Capacity 23: id plus 22 nullable TEXT checksum columns, with one put per column below.
        final HashMap<String, TableInfo.Column> _columnsChecksumEntity = new HashMap<String, TableInfo.Column>(23);
        _columnsChecksumEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsChecksumEntity.put("social_media_checksum", new TableInfo.Column("social_media_checksum", "TEXT", false, 0, null, 1));
        _columnsChecksumEntity.put("weight_units_checksum", new TableInfo.Column("weight_units_checksum", "TEXT", false, 0, null, 1));
        _columnsChecksumEntity.put("invoice_statuses_checksum", new TableInfo.Column("invoice_statuses_checksum", "TEXT", false, 0, null, 1));
        _columnsChecksumEntity.put("tracking_statuses_checksum", new TableInfo.Column("tracking_statuses_checksum", "TEXT", false, 0, null, 1));
        _columnsChecksumEntity.put("payment_methods_checksum", new TableInfo.Column("payment_methods_checksum", "TEXT", false, 0, null, 1));
        _columnsChecksumEntity.put("plans_checksum", new TableInfo.Column("plans_checksum", "TEXT", false, 0, null, 1));
        _columnsChecksumEntity.put("charge_packages_checksum", new TableInfo.Column("charge_packages_checksum", "TEXT", false, 0, null, 1));
        _columnsChecksumEntity.put("banks_checksum", new TableInfo.Column("banks_checksum", "TEXT", false, 0, null, 1));
        _columnsChecksumEntity.put("payment_gateway_checksum", new TableInfo.Column("payment_gateway_checksum", "TEXT", false, 0, null, 1));
        _columnsChecksumEntity.put("accounting_filter_checksum", new TableInfo.Column("accounting_filter_checksum", "TEXT", false, 0, null, 1));
        _columnsChecksumEntity.put("about_us_checksum", new TableInfo.Column("about_us_checksum", "TEXT", false, 0, null, 1));
        _columnsChecksumEntity.put("invoice_type_checksum", new TableInfo.Column("invoice_type_checksum", "TEXT", false, 0, null, 1));
        _columnsChecksumEntity.put("product_type_checksum", new TableInfo.Column("product_type_checksum", "TEXT", false, 0, null, 1));
        _columnsChecksumEntity.put("sort_invoice_checksum", new TableInfo.Column("sort_invoice_checksum", "TEXT", false, 0, null, 1));
        _columnsChecksumEntity.put("ticket_upload_file_setting_checksum", new TableInfo.Column("ticket_upload_file_setting_checksum", "TEXT", false, 0, null, 1));
        _columnsChecksumEntity.put("image_product_upload_setting_checksum", new TableInfo.Column("image_product_upload_setting_checksum", "TEXT", false, 0, null, 1));
        _columnsChecksumEntity.put("general_upload_setting_checksum", new TableInfo.Column("general_upload_setting_checksum", "TEXT", false, 0, null, 1));
        _columnsChecksumEntity.put("sort_product_checksum", new TableInfo.Column("sort_product_checksum", "TEXT", false, 0, null, 1));
        _columnsChecksumEntity.put("tooltips_checksum", new TableInfo.Column("tooltips_checksum", "TEXT", false, 0, null, 1));
        _columnsChecksumEntity.put("stock_statuses_checksum", new TableInfo.Column("stock_statuses_checksum", "TEXT", false, 0, null, 1));
        _columnsChecksumEntity.put("plan_feature_popups_checksum", new TableInfo.Column("plan_feature_popups_checksum", "TEXT", false, 0, null, 1));
        _columnsChecksumEntity.put("image_reference_checksum", new TableInfo.Column("image_reference_checksum", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysChecksumEntity = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesChecksumEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChecksumEntity = new TableInfo("checksum", _columnsChecksumEntity, _foreignKeysChecksumEntity, _indicesChecksumEntity);
        final TableInfo _existingChecksumEntity = TableInfo.read(_db, "checksum");
        if (!_infoChecksumEntity.equals(_existingChecksumEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "checksum(com.evredex.android.database.entities.ChecksumEntity).\n"
                  + " Expected:\n" + _infoChecksumEntity + "\n"
                  + " Found:\n" + _existingChecksumEntity);
        }
        // Seven columns; no id column is expected here, only row_id, plan_id and five nullable
        // TEXT values.
        final HashMap<String, TableInfo.Column> _columnsPlanDurationInfoEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsPlanDurationInfoEntity.put("row_id", new TableInfo.Column("row_id", "INTEGER", true, 1, null, 1));
        _columnsPlanDurationInfoEntity.put("plan_id", new TableInfo.Column("plan_id", "INTEGER", true, 0, null, 1));
        _columnsPlanDurationInfoEntity.put("cost_per_month_title", new TableInfo.Column("cost_per_month_title", "TEXT", false, 0, null, 1));
        _columnsPlanDurationInfoEntity.put("price_unit_title", new TableInfo.Column("price_unit_title", "TEXT", false, 0, null, 1));
        _columnsPlanDurationInfoEntity.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        // costPerMonth is matched by exact name, camel case included, as spelled in the CREATE
        // statement.
        _columnsPlanDurationInfoEntity.put("costPerMonth", new TableInfo.Column("costPerMonth", "TEXT", false, 0, null, 1));
        _columnsPlanDurationInfoEntity.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysPlanDurationInfoEntity = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesPlanDurationInfoEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlanDurationInfoEntity = new TableInfo("planDurationsInfo", _columnsPlanDurationInfoEntity, _foreignKeysPlanDurationInfoEntity, _indicesPlanDurationInfoEntity);
        final TableInfo _existingPlanDurationInfoEntity = TableInfo.read(_db, "planDurationsInfo");
        if (!_infoPlanDurationInfoEntity.equals(_existingPlanDurationInfoEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "planDurationsInfo(com.evredex.android.database.entities.PlanDurationInfoEntity).\n"
                  + " Expected:\n" + _infoPlanDurationInfoEntity + "\n"
                  + " Found:\n" + _existingPlanDurationInfoEntity);
        }
        // Ten columns; id and plan_id are the NOT NULL integers besides the row_id key.
        final HashMap<String, TableInfo.Column> _columnsPlanDurationEntity = new HashMap<String, TableInfo.Column>(10);
        _columnsPlanDurationEntity.put("row_id", new TableInfo.Column("row_id", "INTEGER", true, 1, null, 1));
        _columnsPlanDurationEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
        _columnsPlanDurationEntity.put("plan_id", new TableInfo.Column("plan_id", "INTEGER", true, 0, null, 1));
        _columnsPlanDurationEntity.put("title_unit_price", new TableInfo.Column("title_unit_price", "TEXT", false, 0, null, 1));
        _columnsPlanDurationEntity.put("title_discount", new TableInfo.Column("title_discount", "TEXT", false, 0, null, 1));
        _columnsPlanDurationEntity.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, 1));
        _columnsPlanDurationEntity.put("old_price", new TableInfo.Column("old_price", "TEXT", false, 0, null, 1));
        _columnsPlanDurationEntity.put("button_text", new TableInfo.Column("button_text", "TEXT", false, 0, null, 1));
        _columnsPlanDurationEntity.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsPlanDurationEntity.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysPlanDurationEntity = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesPlanDurationEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlanDurationEntity = new TableInfo("planDurations", _columnsPlanDurationEntity, _foreignKeysPlanDurationEntity, _indicesPlanDurationEntity);
        final TableInfo _existingPlanDurationEntity = TableInfo.read(_db, "planDurations");
        if (!_infoPlanDurationEntity.equals(_existingPlanDurationEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "planDurations(com.evredex.android.database.entities.PlanDurationEntity).\n"
                  + " Expected:\n" + _infoPlanDurationEntity + "\n"
                  + " Found:\n" + _existingPlanDurationEntity);
        }
        // Four columns; row_id, plan_id and is_available must all be NOT NULL in the file.
        final HashMap<String, TableInfo.Column> _columnsPlanFeatureEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsPlanFeatureEntity.put("row_id", new TableInfo.Column("row_id", "INTEGER", true, 1, null, 1));
        _columnsPlanFeatureEntity.put("plan_id", new TableInfo.Column("plan_id", "INTEGER", true, 0, null, 1));
        _columnsPlanFeatureEntity.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsPlanFeatureEntity.put("is_available", new TableInfo.Column("is_available", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysPlanFeatureEntity = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesPlanFeatureEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlanFeatureEntity = new TableInfo("planFeatures", _columnsPlanFeatureEntity, _foreignKeysPlanFeatureEntity, _indicesPlanFeatureEntity);
        final TableInfo _existingPlanFeatureEntity = TableInfo.read(_db, "planFeatures");
        if (!_infoPlanFeatureEntity.equals(_existingPlanFeatureEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "planFeatures(com.evredex.android.database.entities.PlanFeatureEntity).\n"
                  + " Expected:\n" + _infoPlanFeatureEntity + "\n"
                  + " Found:\n" + _existingPlanFeatureEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsPlanLimitationEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsPlanLimitationEntity.put("row_id", new TableInfo.Column("row_id", "INTEGER", true, 1, null, 1));
        _columnsPlanLimitationEntity.put("plan_id", new TableInfo.Column("plan_id", "INTEGER", true, 0, null, 1));
        // Expected as nullable TEXT here, while userPlanInvoice expects the same column name as
        // INTEGER NOT NULL; each block checks only its own table.
        _columnsPlanLimitationEntity.put("max_allow_invoice_count", new TableInfo.Column("max_allow_invoice_count", "TEXT", false, 0, null, 1));
        _columnsPlanLimitationEntity.put("un_limited", new TableInfo.Column("un_limited", "INTEGER", true, 0, null, 1));
        _columnsPlanLimitationEntity.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysPlanLimitationEntity = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesPlanLimitationEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlanLimitationEntity = new TableInfo("planLimitation", _columnsPlanLimitationEntity, _foreignKeysPlanLimitationEntity, _indicesPlanLimitationEntity);
        final TableInfo _existingPlanLimitationEntity = TableInfo.read(_db, "planLimitation");
        if (!_infoPlanLimitationEntity.equals(_existingPlanLimitationEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "planLimitation(com.evredex.android.database.entities.PlanLimitationEntity).\n"
                  + " Expected:\n" + _infoPlanLimitationEntity + "\n"
                  + " Found:\n" + _existingPlanLimitationEntity);
        }
        // Capacity 19 for the 19 columns; only row_id, id and plan_duration_id are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsPlanDurationInvoiceEntity = new HashMap<String, TableInfo.Column>(19);
        _columnsPlanDurationInvoiceEntity.put("row_id", new TableInfo.Column("row_id", "INTEGER", true, 1, null, 1));
        _columnsPlanDurationInvoiceEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
        _columnsPlanDurationInvoiceEntity.put("plan_duration_id", new TableInfo.Column("plan_duration_id", "INTEGER", true, 0, null, 1));
        _columnsPlanDurationInvoiceEntity.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsPlanDurationInvoiceEntity.put("sub_title", new TableInfo.Column("sub_title", "TEXT", false, 0, null, 1));
        _columnsPlanDurationInvoiceEntity.put("per_month_price_title", new TableInfo.Column("per_month_price_title", "TEXT", false, 0, null, 1));
        _columnsPlanDurationInvoiceEntity.put("per_month_price", new TableInfo.Column("per_month_price", "TEXT", false, 0, null, 1));
        _columnsPlanDurationInvoiceEntity.put("per_month_old_price", new TableInfo.Column("per_month_old_price", "TEXT", false, 0, null, 1));
        _columnsPlanDurationInvoiceEntity.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, 1));
        _columnsPlanDurationInvoiceEntity.put("old_price", new TableInfo.Column("old_price", "TEXT", false, 0, null, 1));
        _columnsPlanDurationInvoiceEntity.put("unit_price_title", new TableInfo.Column("unit_price_title", "TEXT", false, 0, null, 1));
        _columnsPlanDurationInvoiceEntity.put("monthly_unit_price_title", new TableInfo.Column("monthly_unit_price_title", "TEXT", false, 0, null, 1));
        _columnsPlanDurationInvoiceEntity.put("button_text", new TableInfo.Column("button_text", "TEXT", false, 0, null, 1));
        _columnsPlanDurationInvoiceEntity.put("discount_title", new TableInfo.Column("discount_title", "TEXT", false, 0, null, 1));
        _columnsPlanDurationInvoiceEntity.put("discount_button_title", new TableInfo.Column("discount_button_title", "TEXT", false, 0, null, 1));
        _columnsPlanDurationInvoiceEntity.put("price_final_title", new TableInfo.Column("price_final_title", "TEXT", false, 0, null, 1));
        _columnsPlanDurationInvoiceEntity.put("background_color", new TableInfo.Column("background_color", "TEXT", false, 0, null, 1));
        _columnsPlanDurationInvoiceEntity.put("background_image", new TableInfo.Column("background_image", "TEXT", false, 0, null, 1));
        _columnsPlanDurationInvoiceEntity.put("discount_icon", new TableInfo.Column("discount_icon", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysPlanDurationInvoiceEntity = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesPlanDurationInvoiceEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlanDurationInvoiceEntity = new TableInfo("planDurationInvoice", _columnsPlanDurationInvoiceEntity, _foreignKeysPlanDurationInvoiceEntity, _indicesPlanDurationInvoiceEntity);
        final TableInfo _existingPlanDurationInvoiceEntity = TableInfo.read(_db, "planDurationInvoice");
        if (!_infoPlanDurationInvoiceEntity.equals(_existingPlanDurationInvoiceEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "planDurationInvoice(com.evredex.android.database.entities.PlanDurationInvoiceEntity).\n"
                  + " Expected:\n" + _infoPlanDurationInvoiceEntity + "\n"
                  + " Found:\n" + _existingPlanDurationInvoiceEntity);
        }
        // The upload settings layout again, now checked for generalUploadSettings.
        final HashMap<String, TableInfo.Column> _columnsGeneralUploadSettingsEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsGeneralUploadSettingsEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsGeneralUploadSettingsEntity.put("volume", new TableInfo.Column("volume", "REAL", true, 0, null, 1));
        _columnsGeneralUploadSettingsEntity.put("format", new TableInfo.Column("format", "TEXT", false, 0, null, 1));
        _columnsGeneralUploadSettingsEntity.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysGeneralUploadSettingsEntity = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesGeneralUploadSettingsEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGeneralUploadSettingsEntity = new TableInfo("generalUploadSettings", _columnsGeneralUploadSettingsEntity, _foreignKeysGeneralUploadSettingsEntity, _indicesGeneralUploadSettingsEntity);
        final TableInfo _existingGeneralUploadSettingsEntity = TableInfo.read(_db, "generalUploadSettings");
        if (!_infoGeneralUploadSettingsEntity.equals(_existingGeneralUploadSettingsEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "generalUploadSettings(com.evredex.android.database.entities.GeneralUploadSettingsEntity).\n"
                  + " Expected:\n" + _infoGeneralUploadSettingsEntity + "\n"
                  + " Found:\n" + _existingGeneralUploadSettingsEntity);
        }
        // Ten columns; all but plan_title and plan_duration_title are expected NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsUserPlanInvoiceEntity = new HashMap<String, TableInfo.Column>(10);
        _columnsUserPlanInvoiceEntity.put("row_id", new TableInfo.Column("row_id", "INTEGER", true, 1, null, 1));
        _columnsUserPlanInvoiceEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
        _columnsUserPlanInvoiceEntity.put("plan_title", new TableInfo.Column("plan_title", "TEXT", false, 0, null, 1));
        _columnsUserPlanInvoiceEntity.put("plan_duration_title", new TableInfo.Column("plan_duration_title", "TEXT", false, 0, null, 1));
        _columnsUserPlanInvoiceEntity.put("max_allow_invoice_count", new TableInfo.Column("max_allow_invoice_count", "INTEGER", true, 0, null, 1));
        _columnsUserPlanInvoiceEntity.put("is_unlimited", new TableInfo.Column("is_unlimited", "INTEGER", true, 0, null, 1));
        _columnsUserPlanInvoiceEntity.put("total_plan_days", new TableInfo.Column("total_plan_days", "INTEGER", true, 0, null, 1));
        _columnsUserPlanInvoiceEntity.put("remaining_days_count", new TableInfo.Column("remaining_days_count", "INTEGER", true, 0, null, 1));
        _columnsUserPlanInvoiceEntity.put("remaining_invoice_count", new TableInfo.Column("remaining_invoice_count", "INTEGER", true, 0, null, 1));
        _columnsUserPlanInvoiceEntity.put("is_trial", new TableInfo.Column("is_trial", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysUserPlanInvoiceEntity = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesUserPlanInvoiceEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserPlanInvoiceEntity = new TableInfo("userPlanInvoice", _columnsUserPlanInvoiceEntity, _foreignKeysUserPlanInvoiceEntity, _indicesUserPlanInvoiceEntity);
        final TableInfo _existingUserPlanInvoiceEntity = TableInfo.read(_db, "userPlanInvoice");
        if (!_infoUserPlanInvoiceEntity.equals(_existingUserPlanInvoiceEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "userPlanInvoice(com.evredex.android.database.entities.UserPlanInvoiceEntity).\n"
                  + " Expected:\n" + _infoUserPlanInvoiceEntity + "\n"
                  + " Found:\n" + _existingUserPlanInvoiceEntity);
        }
        // userActiveFeatures is keyed by row_id and otherwise holds only the nullable type.
        final HashMap<String, TableInfo.Column> _columnsUserActiveFeaturesEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsUserActiveFeaturesEntity.put("row_id", new TableInfo.Column("row_id", "INTEGER", true, 1, null, 1));
        _columnsUserActiveFeaturesEntity.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysUserActiveFeaturesEntity = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesUserActiveFeaturesEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserActiveFeaturesEntity = new TableInfo("userActiveFeatures", _columnsUserActiveFeaturesEntity, _foreignKeysUserActiveFeaturesEntity, _indicesUserActiveFeaturesEntity);
        final TableInfo _existingUserActiveFeaturesEntity = TableInfo.read(_db, "userActiveFeatures");
        if (!_infoUserActiveFeaturesEntity.equals(_existingUserActiveFeaturesEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "userActiveFeatures(com.evredex.android.database.entities.UserActiveFeaturesEntity).\n"
                  + " Expected:\n" + _infoUserActiveFeaturesEntity + "\n"
                  + " Found:\n" + _existingUserActiveFeaturesEntity);
        }
        // Seven columns: the row_id key, three NOT NULL integer flags and three nullable TEXT
        // columns.
        final HashMap<String, TableInfo.Column> _columnsBehSiteGeneralSettingEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsBehSiteGeneralSettingEntity.put("row_id", new TableInfo.Column("row_id", "INTEGER", true, 1, null, 1));
        _columnsBehSiteGeneralSettingEntity.put("beh_site_pending", new TableInfo.Column("beh_site_pending", "INTEGER", true, 0, null, 1));
        _columnsBehSiteGeneralSettingEntity.put("beh_site_active", new TableInfo.Column("beh_site_active", "INTEGER", true, 0, null, 1));
        _columnsBehSiteGeneralSettingEntity.put("is_beh_site_register", new TableInfo.Column("is_beh_site_register", "INTEGER", true, 0, null, 1));
        _columnsBehSiteGeneralSettingEntity.put("beh_site_sub_domain", new TableInfo.Column("beh_site_sub_domain", "TEXT", false, 0, null, 1));
        _columnsBehSiteGeneralSettingEntity.put("beh_site_url", new TableInfo.Column("beh_site_url", "TEXT", false, 0, null, 1));
        _columnsBehSiteGeneralSettingEntity.put("beh_site_base_url", new TableInfo.Column("beh_site_base_url", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysBehSiteGeneralSettingEntity = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesBehSiteGeneralSettingEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBehSiteGeneralSettingEntity = new TableInfo("behSiteGeneralSetting", _columnsBehSiteGeneralSettingEntity, _foreignKeysBehSiteGeneralSettingEntity, _indicesBehSiteGeneralSettingEntity);
        final TableInfo _existingBehSiteGeneralSettingEntity = TableInfo.read(_db, "behSiteGeneralSetting");
        if (!_infoBehSiteGeneralSettingEntity.equals(_existingBehSiteGeneralSettingEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "behSiteGeneralSetting(com.evredex.android.database.entities.BehSiteGeneralSettingEntity).\n"
                  + " Expected:\n" + _infoBehSiteGeneralSettingEntity + "\n"
                  + " Found:\n" + _existingBehSiteGeneralSettingEntity);
        }
        // Three columns: the row_id key, a required id and a nullable title.
        final HashMap<String, TableInfo.Column> _columnsStockStatusEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsStockStatusEntity.put("row_id", new TableInfo.Column("row_id", "INTEGER", true, 1, null, 1));
        _columnsStockStatusEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
        _columnsStockStatusEntity.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysStockStatusEntity = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesStockStatusEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStockStatusEntity = new TableInfo("stockStatus", _columnsStockStatusEntity, _foreignKeysStockStatusEntity, _indicesStockStatusEntity);
        final TableInfo _existingStockStatusEntity = TableInfo.read(_db, "stockStatus");
        if (!_infoStockStatusEntity.equals(_existingStockStatusEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "stockStatus(com.evredex.android.database.entities.StockStatusEntity).\n"
                  + " Expected:\n" + _infoStockStatusEntity + "\n"
                  + " Found:\n" + _existingStockStatusEntity);
        }
        // Five columns with id as the key; closeable is the only other NOT NULL column.
        final HashMap<String, TableInfo.Column> _columnsTooltipEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsTooltipEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTooltipEntity.put("closeable", new TableInfo.Column("closeable", "INTEGER", true, 0, null, 1));
        _columnsTooltipEntity.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsTooltipEntity.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsTooltipEntity.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysTooltipEntity = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesTooltipEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTooltipEntity = new TableInfo("tooltips", _columnsTooltipEntity, _foreignKeysTooltipEntity, _indicesTooltipEntity);
        final TableInfo _existingTooltipEntity = TableInfo.read(_db, "tooltips");
        if (!_infoTooltipEntity.equals(_existingTooltipEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "tooltips(com.evredex.android.database.entities.TooltipEntity).\n"
                  + " Expected:\n" + _infoTooltipEntity + "\n"
                  + " Found:\n" + _existingTooltipEntity);
        }
        // The map is named after the class given in the failure message, but it describes the
        // planFeaturesPopup table. The name passed to TableInfo below is what ties it to that table.
        final HashMap<String, TableInfo.Column> _columnsCustomDialogModelEntity = new HashMap<String, TableInfo.Column>(10);
        _columnsCustomDialogModelEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsCustomDialogModelEntity.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsCustomDialogModelEntity.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, 1));
        _columnsCustomDialogModelEntity.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsCustomDialogModelEntity.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsCustomDialogModelEntity.put("btn_text", new TableInfo.Column("btn_text", "TEXT", false, 0, null, 1));
        _columnsCustomDialogModelEntity.put("btn_text_color", new TableInfo.Column("btn_text_color", "TEXT", false, 0, null, 1));
        _columnsCustomDialogModelEntity.put("btn_background_color", new TableInfo.Column("btn_background_color", "TEXT", false, 0, null, 1));
        _columnsCustomDialogModelEntity.put("sub_description", new TableInfo.Column("sub_description", "TEXT", false, 0, null, 1));
        _columnsCustomDialogModelEntity.put("redirect_url", new TableInfo.Column("redirect_url", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysCustomDialogModelEntity = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesCustomDialogModelEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCustomDialogModelEntity = new TableInfo("planFeaturesPopup", _columnsCustomDialogModelEntity, _foreignKeysCustomDialogModelEntity, _indicesCustomDialogModelEntity);
        final TableInfo _existingCustomDialogModelEntity = TableInfo.read(_db, "planFeaturesPopup");
        if (!_infoCustomDialogModelEntity.equals(_existingCustomDialogModelEntity)) {
          // This is the one message naming a class outside the database.entities package; like the
          // others, the text does not affect the comparison.
          return new RoomOpenHelper.ValidationResult(false, "planFeaturesPopup(com.evredex.android.model.CustomDialogModelEntity).\n"
                  + " Expected:\n" + _infoCustomDialogModelEntity + "\n"
                  + " Found:\n" + _existingCustomDialogModelEntity);
        }
        // Capacity 2 for id and has_plan_reservations.
        final HashMap<String, TableInfo.Column> _columnsPlanReservationStatusEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsPlanReservationStatusEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        // has_plan_reservations is expected as INTEGER NOT NULL.
        _columnsPlanReservationStatusEntity.put("has_plan_reservations", new TableInfo.Column("has_plan_reservations", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysPlanReservationStatusEntity = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesPlanReservationStatusEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlanReservationStatusEntity = new TableInfo("planReservationStatus", _columnsPlanReservationStatusEntity, _foreignKeysPlanReservationStatusEntity, _indicesPlanReservationStatusEntity);
        final TableInfo _existingPlanReservationStatusEntity = TableInfo.read(_db, "planReservationStatus");
        if (!_infoPlanReservationStatusEntity.equals(_existingPlanReservationStatusEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "planReservationStatus(com.evredex.android.database.entities.PlanReservationStatusEntity).\n"
                  + " Expected:\n" + _infoPlanReservationStatusEntity + "\n"
                  + " Found:\n" + _existingPlanReservationStatusEntity);
        }
        // Five columns: the row_id key, three NOT NULL sizes and a nullable convertible_formats.
        final HashMap<String, TableInfo.Column> _columnsImageReferenceEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsImageReferenceEntity.put("row_id", new TableInfo.Column("row_id", "INTEGER", true, 1, null, 1));
        _columnsImageReferenceEntity.put("product_image_size", new TableInfo.Column("product_image_size", "INTEGER", true, 0, null, 1));
        _columnsImageReferenceEntity.put("general_image_size", new TableInfo.Column("general_image_size", "INTEGER", true, 0, null, 1));
        _columnsImageReferenceEntity.put("shop_logo_size", new TableInfo.Column("shop_logo_size", "INTEGER", true, 0, null, 1));
        _columnsImageReferenceEntity.put("convertible_formats", new TableInfo.Column("convertible_formats", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysImageReferenceEntity = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesImageReferenceEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoImageReferenceEntity = new TableInfo("imageReference", _columnsImageReferenceEntity, _foreignKeysImageReferenceEntity, _indicesImageReferenceEntity);
        final TableInfo _existingImageReferenceEntity = TableInfo.read(_db, "imageReference");
        if (!_infoImageReferenceEntity.equals(_existingImageReferenceEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "imageReference(com.evredex.android.database.entities.ImageReferenceEntity).\n"
                  + " Expected:\n" + _infoImageReferenceEntity + "\n"
                  + " Found:\n" + _existingImageReferenceEntity);
        }
        // Reached only when all 35 comparisons pass; the message is null because there is nothing
        // to report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1b35a9f1ab3b8fb6f2e1044d51520d43", "e26f0285944ae97e7c090dcf6afc978e");
    // Context and name come from the configuration passed in. The name may be null, which
    // SupportSQLiteOpenHelper treats as an in-memory database.
    final Context _context = _configuration.context;
    final String _name = _configuration.name;
    // A null context is rejected before any helper is built, because the helper configuration
    // builder needs one.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // Installs the RoomOpenHelper as the callback, so every create, upgrade and open event of the
    // underlying helper passes through the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
    // The factory in the configuration decides which concrete helper is used; this method returns
    // it without opening it.
    return _configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  /**
   * Ignores the spec map it is given and defines no automatic migration steps.
   */
  @Override
  public final List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Arrays.asList over a zero-length array gives a fixed-size empty list, so callers cannot add
    // to it.
    return Arrays.asList(new Migration[0]);
  }

  /**
   * Returns a new, empty, mutable set on each call: no auto-migration spec class is required.
   */
  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // A fresh set each time, so a caller that changes it affects only its own copy.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  /**
   * Maps each DAO type to the type converter classes it needs. Every list here is empty, so no DAO
   * needs a converter.
   */
  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // A new map on each call with 35 entries; when a DAO gains a converter, its list here must
    // name that converter class.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Keys are the DAO interface classes, not the implementation classes held in the fields.
    _typeConvertersMap.put(UploadSettingsDao.class, Collections.emptyList());
    _typeConvertersMap.put(UserActiveFeatureDao.class, Collections.emptyList());
    _typeConvertersMap.put(StockStatusDao.class, Collections.emptyList());
    _typeConvertersMap.put(ImageReferenceDao.class, Collections.emptyList());
    _typeConvertersMap.put(ValueHolder.class, Collections.emptyList());
    _typeConvertersMap.put(UserPlanInvoiceDao.class, Collections.emptyList());
    _typeConvertersMap.put(GeneralUploadSettingsDao.class, Collections.emptyList());
    _typeConvertersMap.put(PlanDurationInfoDao.class, Collections.emptyList());
    _typeConvertersMap.put(PlanDurationInvoiceDao.class, Collections.emptyList());
    _typeConvertersMap.put(RelatedItemDao.class, Collections.emptyList());
    _typeConvertersMap.put(PlanLimitationDao.class, Collections.emptyList());
    _typeConvertersMap.put(PlanFeatureDao.class, Collections.emptyList());
    _typeConvertersMap.put(SocialMediaDao.class, Collections.emptyList());
    _typeConvertersMap.put(SessionStore.class, Collections.emptyList());
    _typeConvertersMap.put(DialogShowingStatusDao.class, Collections.emptyList());
    _typeConvertersMap.put(TooltipDao.class, Collections.emptyList());
    _typeConvertersMap.put(SortProductDao.class, Collections.emptyList());
    _typeConvertersMap.put(ServiceItemDao.class, Collections.emptyList());
    _typeConvertersMap.put(ProductTypeDao.class, Collections.emptyList());
    _typeConvertersMap.put(InvoiceTypeDao.class, Collections.emptyList());
    _typeConvertersMap.put(AboutUsDao.class, Collections.emptyList());
    _typeConvertersMap.put(AboutUsSocialDao.class, Collections.emptyList());
    _typeConvertersMap.put(BankDao.class, Collections.emptyList());
    _typeConvertersMap.put(PlanDao.class, Collections.emptyList());
    _typeConvertersMap.put(FeatureDao.class, Collections.emptyList());
    _typeConvertersMap.put(PaymentGatewayDao.class, Collections.emptyList());
    _typeConvertersMap.put(ChargePackageDao.class, Collections.emptyList());
    _typeConvertersMap.put(DisplayItemDao.class, Collections.emptyList());
    _typeConvertersMap.put(InvoiceStatusDao.class, Collections.emptyList());
    _typeConvertersMap.put(TrackingStatusDao.class, Collections.emptyList());
    _typeConvertersMap.put(PaymentMethodDao.class, Collections.emptyList());
    _typeConvertersMap.put(ConfigDao.class, Collections.emptyList());
    _typeConvertersMap.put(NamedItemDao.class, Collections.emptyList());
    _typeConvertersMap.put(AppSettingsDao.class, Collections.emptyList());
    _typeConvertersMap.put(PlanReservationStatusDao.class, Collections.emptyList());
    // Callers receive the mutable map itself; the lists inside come from Collections.emptyList and
    // cannot be modified.
    return _typeConvertersMap;
  }

  /**
   * Double-checked lazy creation: the unlocked read returns an existing instance without locking,
   * and only early calls race into the synchronized block. Every getter below repeats this shape
   * with its own field, and all of them lock on this database object.
   */
  @Override
  public final AboutUsDao getAboutUsDao() {
    // Fast path: once set, the volatile field is read without taking the lock.
    if (_aboutUsDao != null) {
      return _aboutUsDao;
    } else {
      // The lock is the database object itself, shared by every DAO getter and by any other code
      // that synchronizes on this instance, so first-time creation of different DAOs happens one
      // at a time.
      synchronized(this) {
        // Checked again under the lock: if threads A and B both saw null, A creates the DAO, and B
        // then finds the field set and returns A's instance instead of building a second one.
        if(_aboutUsDao == null) {
          // The field is assigned only after the constructor returns, and because it is volatile,
          // the fast path never sees a half-built object.
          _aboutUsDao = new AboutUsDaoImpl(this);
        }
        // Returned while still holding the lock, so the caller gets exactly the value just checked
        // or set.
        return _aboutUsDao;
      }
    }
  }

  @Override
  public final AboutUsSocialDao getAboutUsSocialDao() {
    if (_aboutUsSocialDao != null) {
      return _aboutUsSocialDao;
    } else {
      synchronized(this) {
        if(_aboutUsSocialDao == null) {
          _aboutUsSocialDao = new AboutUsSocialDaoImpl(this);
        }
        return _aboutUsSocialDao;
      }
    }
  }

  @Override
  public final SocialMediaDao getSocialMediaDao() {
    if (_socialMediaDao != null) {
      return _socialMediaDao;
    } else {
      synchronized(this) {
        if(_socialMediaDao == null) {
          _socialMediaDao = new SocialMediaDaoImpl(this);
        }
        return _socialMediaDao;
      }
    }
  }

  @Override
  public final InvoiceStatusDao getInvoiceStatusDao() {
    if (_invoiceStatusDao != null) {
      return _invoiceStatusDao;
    } else {
      synchronized(this) {
        if(_invoiceStatusDao == null) {
          _invoiceStatusDao = new InvoiceStatusDaoImpl(this);
        }
        return _invoiceStatusDao;
      }
    }
  }

  @Override
  public final BankDao getBankDao() {
    if (_bankDao != null) {
      return _bankDao;
    } else {
      synchronized(this) {
        if(_bankDao == null) {
          _bankDao = new BankDaoImpl(this);
        }
        return _bankDao;
      }
    }
  }

  @Override
  public final PaymentGatewayDao getPaymentGatewayDao() {
    if (_paymentGatewayDao != null) {
      return _paymentGatewayDao;
    } else {
      synchronized(this) {
        if(_paymentGatewayDao == null) {
          _paymentGatewayDao = new PaymentGatewayDaoImpl(this);
        }
        return _paymentGatewayDao;
      }
    }
  }

  @Override
  public final PlanDao getPlanDao() {
    if (_planDao != null) {
      return _planDao;
    } else {
      synchronized(this) {
        if(_planDao == null) {
          _planDao = new PlanDaoImpl(this);
        }
        return _planDao;
      }
    }
  }

  @Override
  public final ChargePackageDao getChargePackageDao() {
    if (_chargePackageDao != null) {
      return _chargePackageDao;
    } else {
      synchronized(this) {
        if(_chargePackageDao == null) {
          _chargePackageDao = new ChargePackageDaoImpl(this);
        }
        return _chargePackageDao;
      }
    }
  }

  @Override
  public final PaymentMethodDao getPaymentMethodDao() {
    if (_paymentMethodDao != null) {
      return _paymentMethodDao;
    } else {
      synchronized(this) {
        if(_paymentMethodDao == null) {
          _paymentMethodDao = new PaymentMethodDaoImpl(this);
        }
        return _paymentMethodDao;
      }
    }
  }

  @Override
  public final TrackingStatusDao getTrackingStatusDao() {
    if (_trackingStatusDao != null) {
      return _trackingStatusDao;
    } else {
      synchronized(this) {
        if(_trackingStatusDao == null) {
          _trackingStatusDao = new TrackingStatusDaoImpl(this);
        }
        return _trackingStatusDao;
      }
    }
  }

  /**
   * The field and the returned type are the UnitDao class, which implements the DisplayItemDao
   * that AppDatabase declares.
   */
  @Override
  public final UnitDao getUnitDao() {
    if (_unitDao != null) {
      return _unitDao;
    } else {
      synchronized(this) {
        if(_unitDao == null) {
          // Builds the UnitDao class directly rather than an Impl class; like the others, it
          // receives this database.
          _unitDao = new UnitDao(this);
        }
        return _unitDao;
      }
    }
  }

  /**
   * Declared to return FeatureDao while the cached field is an AccountingFilterDaoImpl; callers
   * only ever see the FeatureDao type.
   */
  @Override
  public final FeatureDao getAccountingFilterDao() {
    if (_accountingFilterDao != null) {
      return _accountingFilterDao;
    } else {
      synchronized(this) {
        if(_accountingFilterDao == null) {
          _accountingFilterDao = new AccountingFilterDaoImpl(this);
        }
        return _accountingFilterDao;
      }
    }
  }

  @Override
  public final InvoiceTypeDao getInvoiceTypeDao() {
    if (_invoiceTypeDao != null) {
      return _invoiceTypeDao;
    } else {
      synchronized(this) {
        if(_invoiceTypeDao == null) {
          _invoiceTypeDao = new InvoiceTypeDaoImpl(this);
        }
        return _invoiceTypeDao;
      }
    }
  }

  @Override
  public final ProductTypeDao getProductTypeDao() {
    if (_productTypeDao != null) {
      return _productTypeDao;
    } else {
      synchronized(this) {
        if(_productTypeDao == null) {
          _productTypeDao = new ProductTypeDaoImpl(this);
        }
        return _productTypeDao;
      }
    }
  }

  /**
   * Returns the SortInvoiceDaoImpl as a ServiceItemDao. getServiceItemDao delegates here, so both
   * names give the same instance.
   */
  @Override
  public final ServiceItemDao getSortInvoiceDao() {
    if (_sortInvoiceDao != null) {
      return _sortInvoiceDao;
    } else {
      synchronized(this) {
        if(_sortInvoiceDao == null) {
          _sortInvoiceDao = new SortInvoiceDaoImpl(this);
        }
        return _sortInvoiceDao;
      }
    }
  }

  @Override
  public final SortProductDao getSortProductDao() {
    if (_sortProductDao != null) {
      return _sortProductDao;
    } else {
      synchronized(this) {
        if(_sortProductDao == null) {
          _sortProductDao = new SortProductDaoImpl(this);
        }
        return _sortProductDao;
      }
    }
  }

  /**
   * Caches into _ticketUploadFileSettingsDao and returns it as AppSettingsDao, so the method name,
   * the field name and the return type all differ.
   */
  @Override
  public final AppSettingsDao getUploadFileSettingDao() {
    if (_ticketUploadFileSettingsDao != null) {
      return _ticketUploadFileSettingsDao;
    } else {
      synchronized(this) {
        if(_ticketUploadFileSettingsDao == null) {
          _ticketUploadFileSettingsDao = new TicketUploadFileSettingsDaoImpl(this);
        }
        return _ticketUploadFileSettingsDao;
      }
    }
  }

  /**
   * Caches an UploadSettingsDaoImpl in _productImageUploadSettingsDao and returns it as
   * UploadSettingsDao.
   */
  @Override
  public final UploadSettingsDao getProductImageUploadSettingDao() {
    if (_productImageUploadSettingsDao != null) {
      return _productImageUploadSettingsDao;
    } else {
      synchronized(this) {
        if(_productImageUploadSettingsDao == null) {
          _productImageUploadSettingsDao = new UploadSettingsDaoImpl(this);
        }
        return _productImageUploadSettingsDao;
      }
    }
  }

  /**
   * The declared return type is SessionStore; the instance is the TooltipShowingStatusDaoImpl
   * cached in _tooltipShowingStatusDao.
   */
  @Override
  public final SessionStore getTooltipShowingStatusDao() {
    if (_tooltipShowingStatusDao != null) {
      return _tooltipShowingStatusDao;
    } else {
      synchronized(this) {
        if(_tooltipShowingStatusDao == null) {
          _tooltipShowingStatusDao = new TooltipShowingStatusDaoImpl(this);
        }
        return _tooltipShowingStatusDao;
      }
    }
  }

  /**
   * The field and constructor use DialogShowingStatusDaoImpl, while the getter returns
   * DialogShowingStatusDao. The same pairing holds for PlanLimitation, GeneralUploadSettings,
   * UserPlanInvoice, UserActiveFeature and PlanReservationStatus.
   */
  @Override
  public final DialogShowingStatusDao getDialogsShowingStatusDao() {
    if (_dialogShowingStatusDao != null) {
      return _dialogShowingStatusDao;
    } else {
      synchronized(this) {
        if(_dialogShowingStatusDao == null) {
          _dialogShowingStatusDao = new DialogShowingStatusDaoImpl(this);
        }
        return _dialogShowingStatusDao;
      }
    }
  }

  /**
   * Returns the ChecksumDaoImpl typed as ConfigDao.
   */
  @Override
  public final ConfigDao getChecksumDao() {
    if (_checksumDao != null) {
      return _checksumDao;
    } else {
      synchronized(this) {
        if(_checksumDao == null) {
          _checksumDao = new ChecksumDaoImpl(this);
        }
        return _checksumDao;
      }
    }
  }

  /**
   * The method name has PlanDurationsInfo, with an extra s, while the field and class use
   * PlanDurationInfo; both refer to the same cached instance.
   */
  @Override
  public final PlanDurationInfoDao getPlanDurationsInfoDao() {
    if (_planDurationInfoDao != null) {
      return _planDurationInfoDao;
    } else {
      synchronized(this) {
        if(_planDurationInfoDao == null) {
          _planDurationInfoDao = new PlanDurationInfoDaoImpl(this);
        }
        return _planDurationInfoDao;
      }
    }
  }

  /**
   * Returns the PlanDurationDaoImpl typed as RelatedItemDao.
   */
  @Override
  public final RelatedItemDao getPlanDurationDao() {
    if (_planDurationDao != null) {
      return _planDurationDao;
    } else {
      synchronized(this) {
        if(_planDurationDao == null) {
          _planDurationDao = new PlanDurationDaoImpl(this);
        }
        return _planDurationDao;
      }
    }
  }

  @Override
  public final PlanFeatureDao getPlanFeatureDao() {
    if (_planFeatureDao != null) {
      return _planFeatureDao;
    } else {
      synchronized(this) {
        if(_planFeatureDao == null) {
          _planFeatureDao = new PlanFeatureDaoImpl(this);
        }
        return _planFeatureDao;
      }
    }
  }

  @Override
  public final PlanLimitationDao getPlanLimitationDao() {
    if (_planLimitationDao != null) {
      return _planLimitationDao;
    } else {
      synchronized(this) {
        if(_planLimitationDao == null) {
          _planLimitationDao = new PlanLimitationDaoImpl(this);
        }
        return _planLimitationDao;
      }
    }
  }

  @Override
  public final PlanDurationInvoiceDao getPlanDurationInvoiceDao() {
    if (_planDurationInvoiceDao != null) {
      return _planDurationInvoiceDao;
    } else {
      synchronized(this) {
        if(_planDurationInvoiceDao == null) {
          _planDurationInvoiceDao = new PlanDurationInvoiceDaoImpl(this);
        }
        return _planDurationInvoiceDao;
      }
    }
  }

  /**
   * getDatabaseSettingDao calls this method, so both return the one GeneralUploadSettingsDaoImpl
   * instance.
   */
  @Override
  public final GeneralUploadSettingsDao getGeneralUploadSettingDao() {
    if (_generalUploadSettingsDao != null) {
      return _generalUploadSettingsDao;
    } else {
      synchronized(this) {
        if(_generalUploadSettingsDao == null) {
          _generalUploadSettingsDao = new GeneralUploadSettingsDaoImpl(this);
        }
        return _generalUploadSettingsDao;
      }
    }
  }

  @Override
  public final UserPlanInvoiceDao getUserPlanInvoiceDao() {
    if (_userPlanInvoiceDao != null) {
      return _userPlanInvoiceDao;
    } else {
      synchronized(this) {
        if(_userPlanInvoiceDao == null) {
          _userPlanInvoiceDao = new UserPlanInvoiceDaoImpl(this);
        }
        return _userPlanInvoiceDao;
      }
    }
  }

  @Override
  public final UserActiveFeatureDao getUserActiveFeatureDao() {
    if (_userActiveFeatureDao != null) {
      return _userActiveFeatureDao;
    } else {
      synchronized(this) {
        if(_userActiveFeatureDao == null) {
          _userActiveFeatureDao = new UserActiveFeatureDaoImpl(this);
        }
        return _userActiveFeatureDao;
      }
    }
  }

  /**
   * Returns the BehSiteGeneralSettingDaoImpl typed as ValueHolder.
   */
  @Override
  public final ValueHolder getBehSiteGeneralSettingDao() {
    if (_behSiteGeneralSettingDao != null) {
      return _behSiteGeneralSettingDao;
    } else {
      synchronized(this) {
        if(_behSiteGeneralSettingDao == null) {
          _behSiteGeneralSettingDao = new BehSiteGeneralSettingDaoImpl(this);
        }
        return _behSiteGeneralSettingDao;
      }
    }
  }

  @Override
  public final StockStatusDao getStockStatusDao() {
    if (_stockStatusDao != null) {
      return _stockStatusDao;
    } else {
      synchronized(this) {
        if(_stockStatusDao == null) {
          _stockStatusDao = new StockStatusDaoImpl(this);
        }
        return _stockStatusDao;
      }
    }
  }

  @Override
  public final TooltipDao getTooltipDao() {
    if (_tooltipDao != null) {
      return _tooltipDao;
    } else {
      synchronized(this) {
        if(_tooltipDao == null) {
          _tooltipDao = new TooltipDaoImpl(this);
        }
        return _tooltipDao;
      }
    }
  }

  /**
   * The field and the returned type are the PlanFeaturesPopupDao class, which implements the
   * NamedItemDao that AppDatabase declares.
   */
  @Override
  public final PlanFeaturesPopupDao getPlanFeaturesPopupDao() {
    if (_planFeaturesPopupDao != null) {
      return _planFeaturesPopupDao;
    } else {
      synchronized(this) {
        if(_planFeaturesPopupDao == null) {
          // Like getUnitDao, this builds the non-Impl class directly and passes it this database.
          _planFeaturesPopupDao = new PlanFeaturesPopupDao(this);
        }
        return _planFeaturesPopupDao;
      }
    }
  }

  @Override
  public final PlanReservationStatusDao getPlanReservationStatusDao() {
    if (_planReservationStatusDao != null) {
      return _planReservationStatusDao;
    } else {
      synchronized(this) {
        if(_planReservationStatusDao == null) {
          _planReservationStatusDao = new PlanReservationStatusDaoImpl(this);
        }
        return _planReservationStatusDao;
      }
    }
  }

  @Override
  public final ImageReferenceDao getImageReferenceDao() {
    if (_imageReferenceDao != null) {
      return _imageReferenceDao;
    } else {
      synchronized(this) {
        if(_imageReferenceDao == null) {
          _imageReferenceDao = new ImageReferenceDaoImpl(this);
        }
        return _imageReferenceDao;
      }
    }
  }

  /**
   * Same DAO as getSortInvoiceDao; some callers reach the sortInvoice table under this name.
   */
  @Override
  public final ServiceItemDao getServiceItemDao() {
    // Calls the getter rather than reading the field, so it also creates the instance if it does
    // not exist yet.
    return getSortInvoiceDao();
  }

  /**
   * Same DAO as getGeneralUploadSettingDao; some callers reach the generalUploadSettings table
   * under this name.
   */
  @Override
  public final GeneralUploadSettingsDao getDatabaseSettingDao() {
    // Delegating keeps a single instance: the first call through either name creates it, and the
    // other name returns it afterwards.
    return getGeneralUploadSettingDao();
  }

  /**
   * Deletes every row of the 35 tables in one transaction, then checkpoints the log and, outside
   * any transaction, compacts the file.
   */
  @Override
  public final void clearAllTables() {
    // Throws when called on the main thread, unless the database allows main-thread queries; the
    // deletes and the VACUUM below can take a while on a large file.
    super.assertNotMainThread();
    // Getting the writable database may run the open helper's create or migration hooks if no
    // connection is open yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is started through RoomDatabase rather than on _db directly, so the
      // inherited transaction handling wraps all 35 deletes as one unit.
      super.beginTransaction();
      // The list has the same names in the same order as the tracker list. room_master_table is
      // not in it, so the stored identity hash survives the wipe; with no foreign keys, the delete
      // order does not matter.
      for (String table : new String[] {
          "aboutUsSocial", "aboutUs", "socialMedia", "invoiceStatuses", "banks",
          "paymentGateways", "plans", "chargePackages", "paymentMethod", "trackingStatus",
          "units", "accountingFilters", "invoiceTypes", "productTypes", "sortInvoice",
          "sortProduct", "ticketUploadFileSettings", "productImageUploadSettings",
          "tooltipsShowingStatus", "dialogsShowingStatus", "checksum", "planDurationsInfo",
          "planDurations", "planFeatures", "planLimitation", "planDurationInvoice",
          "generalUploadSettings", "userPlanInvoice", "userActiveFeatures",
          "behSiteGeneralSetting", "stockStatus", "tooltips", "planFeaturesPopup",
          "planReservationStatus", "imageReference"
      }) {
        // A DELETE with no WHERE empties the table but keeps the table and its AUTOINCREMENT
        // counter, so new ids continue after the highest one ever used.
        _db.execSQL("DELETE FROM `" + table + "`");
      }
      // Marked successful only after every delete has run; if any delete throws, this line is
      // skipped and endTransaction rolls all of them back.
      super.setTransactionSuccessful();
    } finally {
      // Ended in finally, so a failed delete still releases the transaction.
      super.endTransaction();
      // A full WAL checkpoint writes logged pages back into the main file; the returned cursor is
      // closed at once because its rows are not used. This also runs after a rolled-back delete.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller already held one, endTransaction
      // above closed only this nested level, inTransaction stays true and the file is not
      // compacted.
      if (!_db.inTransaction()) {
        // Rebuilds the file to reclaim the pages freed by the deletes.
        _db.execSQL("VACUUM");
      }
    }
  }
}
