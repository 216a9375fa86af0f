package com.evredex.android.database;

import android.content.Context;

import app.checksum.AboutUsDao;
import app.checksum.AboutUsDaoImpl;
import app.checksum.AboutUsSocialDao;
import app.checksum.AboutUsSocialDaoImpl;
import dao.AccountingFilterDao;
import app.checksum.AccountingFilterDaoImpl;
import app.checksum.BankDao;
import app.checksum.BankDaoImpl;
import dao.BehSiteGeneralSettingDao;
import app.checksum.BehSiteGeneralSettingDaoImpl;
import app.checksum.ChargePackageDao;
import app.checksum.ChargePackageDaoImpl;
import dao.ChecksumDao;
import app.checksum.ChecksumDaoImpl;
import app.checksum.DialogShowingStatusDao;
import app.checksum.DialogShowingStatusDao2;
import app.checksum.GeneralUploadSettingsDao;
import app.checksum.GeneralUploadSettingsDao2;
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
import dao.PlanDurationDao;
import app.checksum.PlanDurationDaoImpl;
import app.checksum.PlanDurationInfoDao;
import app.checksum.PlanDurationInfoDaoImpl;
import dao.PlanDurationInvoiceDao;
import app.checksum.PlanDurationInvoiceDaoImpl;
import app.checksum.PlanFeatureDao;
import app.checksum.PlanFeatureDaoImpl;
import app.checksum.PlanFeaturesPopupDao;
import dao.PlanFeaturesPopupDao_Impl;
import app.checksum.PlanLimitationDao;
import app.checksum.PlanLimitationDao2;
import app.checksum.PlanReservationStatusDao;
import app.checksum.PlanReservationStatusDao2;
import dao.ProductImageUploadSettingsDao;
import dao.ProductImageUploadSettingsDaoImpl;
import app.checksum.ProductTypeDao;
import app.checksum.ProductTypeDaoImpl;
import app.checksum.SocialMediaDao;
import app.checksum.SocialMediaDaoImpl;
import dao.SortInvoiceDao;
import dao.SortInvoiceDaoImpl;
import app.checksum.SortProductDao;
import app.checksum.SortProductDaoImpl;
import app.checksum.StockStatusDao;
import app.checksum.StockStatusDaoImpl;
import dao.TicketUploadFileSettingsDao;
import app.checksum.TicketUploadFileSettingsDaoImpl;
import app.checksum.TooltipDao;
import app.checksum.TooltipDaoImpl;
import dao.TooltipShowingStatusDao;
import app.checksum.TooltipShowingStatusDaoImpl;
import app.checksum.TrackingStatusDao;
import app.checksum.TrackingStatusDaoImpl;
import app.checksum.UnitDao;
import dao.UnitDaoImpl;
import app.checksum.UserActiveFeatureDao;
import app.checksum.UserActiveFeatureDao2;
import app.checksum.UserPlanInvoiceDao;
import app.checksum.UserPlanInvoiceDao2;

import e1.i_2;
import e1.o_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Database class that creates, drops and checks 35 tables plus room_master_table, and hands out
 * one lazily built DAO per interface. The table list in d(), the CREATE statements in a(), the
 * DROP statements in b(), the checks in g() and the map in h() each cover the same 35 entries.
 * Adding or renaming a table means touching all of them together.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field is written only by its own getter, and only inside synchronized(this). volatile
   * is what lets the unlocked null check in the getter see a fully built instance. Without it,
   * another thread could read a non-null reference to an object whose constructor writes are not
   * yet visible.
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

  public volatile UnitDaoImpl _unitDao;

  public volatile AccountingFilterDaoImpl _accountingFilterDao;

  public volatile InvoiceTypeDaoImpl _invoiceTypeDao;

  public volatile ProductTypeDaoImpl _productTypeDao;

  public volatile SortInvoiceDaoImpl _sortInvoiceDao;

  public volatile SortProductDaoImpl _sortProductDao;

  public volatile TicketUploadFileSettingsDaoImpl _ticketUploadFileSettingsDao;

  public volatile ProductImageUploadSettingsDaoImpl _productImageUploadSettingsDao;

  public volatile TooltipShowingStatusDaoImpl _tooltipShowingStatusDao;

  public volatile DialogShowingStatusDao2 _dialogShowingStatusDao;

  public volatile ChecksumDaoImpl _checksumDao;

  public volatile PlanDurationInfoDaoImpl _planDurationInfoDao;

  public volatile PlanDurationDaoImpl _planDurationDao;

  public volatile PlanFeatureDaoImpl _planFeatureDao;

  public volatile PlanLimitationDao2 _planLimitationDao;

  public volatile PlanDurationInvoiceDaoImpl _planDurationInvoiceDao;

  public volatile GeneralUploadSettingsDao2 _generalUploadSettingsDao;

  public volatile UserPlanInvoiceDao2 _userPlanInvoiceDao;

  public volatile UserActiveFeatureDao2 _userActiveFeatureDao;

  public volatile BehSiteGeneralSettingDaoImpl _behSiteGeneralSettingDao;

  public volatile StockStatusDaoImpl _stockStatusDao;

  public volatile TooltipDaoImpl _tooltipDao;

  public volatile PlanFeaturesPopupDao_Impl _planFeaturesPopupDao;

  public volatile PlanReservationStatusDao2 _planReservationStatusDao;

  public volatile ImageReferenceDaoImpl _imageReferenceDao;

  /**
   * Builds an e1.o_2 over this database from two maps and the names of every table created in a().
   */
  @Override
  public final o_2 d() {
    // Both maps start empty and nothing is added to them before they are passed on.
    final HashMap<String, String> _uniqueStringMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _dependencyStringMap = new HashMap<String, Set<String>>(0);
    // These 35 names must match the table names in the CREATE statements exactly, including case
    // and plural forms such as invoiceStatuses but paymentMethod. The list follows the same order
    // as the CREATE statements, which makes missing entries easy to spot.
    return new o_2(this, _uniqueStringMap, _dependencyStringMap, "aboutUsSocial", "aboutUs", "socialMedia", "invoiceStatuses", "banks", "paymentGateways", "plans", "chargePackages", "paymentMethod", "trackingStatus", "units", "accountingFilters", "invoiceTypes", "productTypes", "sortInvoice", "sortProduct", "ticketUploadFileSettings", "productImageUploadSettings", "tooltipsShowingStatus", "dialogsShowingStatus", "checksum", "planDurationsInfo", "planDurations", "planFeatures", "planLimitation", "planDurationInvoice", "generalUploadSettings", "userPlanInvoice", "userActiveFeatures", "behSiteGeneralSetting", "stockStatus", "tooltips", "planFeaturesPopup", "planReservationStatus", "imageReference");
  }

  /**
   * Builds the open callback for this schema, then builds the object returned to the caller from
   * the configuration's context and name. It throws before building anything further if the
   * context is null.
   */
  @Override
  public final i1.b_2 e(final i_2 _configuration) {
    // The first hash string passed after this anonymous class must equal the identity_hash that
    // a() writes into room_master_table. If either is changed alone, the two no longer agree.
    final e1.w_2 _openCallback = new e1.w_2(_configuration, new e1.w_2.a_2(3) {
      @Override
      public final void a(final i1.a_2 _database) {
        // Every statement below runs through the j1.a_2 view of the database, so the passed object
        // must be of that type. Otherwise the cast throws ClassCastException before any table
        // exists.
        final j1.a_2 _db = (j1.a_2) _database;
        // IF NOT EXISTS makes each CREATE a no-op when the table is already there, so rerunning
        // a() on a partly built file does not fail. It also means an existing table with different
        // columns is left untouched, and only g() would notice.
        _db.o("CREATE TABLE IF NOT EXISTS `aboutUsSocial` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `about_us_id` INTEGER NOT NULL, `link` TEXT, `image` TEXT)");
        // Here row_id is the primary key and id is an ordinary NOT NULL column with no unique
        // index. Two rows with the same id can coexist, and de-duplication is up to whoever writes
        // the table. The same layout is used by plans, sortInvoice, sortProduct, planDurations,
        // planDurationInvoice, userPlanInvoice and stockStatus.
        _db.o("CREATE TABLE IF NOT EXISTS `aboutUs` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `image` TEXT, `title` TEXT, `value` TEXT, `type` TEXT)");
        // The tables built like this one (socialMedia, invoiceStatuses, banks, paymentGateways,
        // chargePackages, paymentMethod, trackingStatus, units, accountingFilters) keep a local
        // autoincrement id plus a separate NOT NULL *_id column. Nothing in the schema makes that
        // second column unique.
        _db.o("CREATE TABLE IF NOT EXISTS `socialMedia` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `social_id` INTEGER NOT NULL, `title` TEXT, `image` TEXT)");
        _db.o("CREATE TABLE IF NOT EXISTS `invoiceStatuses` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `invoice_status_id` INTEGER NOT NULL, `title` TEXT, `color` TEXT)");
        _db.o("CREATE TABLE IF NOT EXISTS `banks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bank_id` INTEGER NOT NULL, `name` TEXT)");
        _db.o("CREATE TABLE IF NOT EXISTS `paymentGateways` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `payment_gateway_id` INTEGER NOT NULL, `name` TEXT, `image` TEXT)");
        _db.o("CREATE TABLE IF NOT EXISTS `plans` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `title_price` TEXT, `image` TEXT, `title_button` TEXT, `price_unit_title` TEXT, `title` TEXT, `plan_color` TEXT, `cost_per_month` TEXT)");
        // price here is INTEGER NOT NULL, while the price columns of planDurations and
        // planDurationInvoice are nullable TEXT. Values do not move between these tables without
        // conversion.
        _db.o("CREATE TABLE IF NOT EXISTS `chargePackages` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `charge_package_id` INTEGER NOT NULL, `name` TEXT, `price` INTEGER NOT NULL)");
        _db.o("CREATE TABLE IF NOT EXISTS `paymentMethod` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `payment_method_id` INTEGER NOT NULL, `title` TEXT, `description` TEXT, `image` TEXT)");
        _db.o("CREATE TABLE IF NOT EXISTS `trackingStatus` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tracking_id` INTEGER NOT NULL, `title` TEXT, `image` TEXT)");
        _db.o("CREATE TABLE IF NOT EXISTS `units` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `unit_id` INTEGER NOT NULL, `title` TEXT)");
        _db.o("CREATE TABLE IF NOT EXISTS `accountingFilters` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `accounting_filter_id` INTEGER NOT NULL, `name` TEXT, `days` INTEGER NOT NULL)");
        // invoiceTypes and productTypes share the same five columns. They stay separate tables, so
        // each needs its own CREATE, DROP, check and name in d().
        _db.o("CREATE TABLE IF NOT EXISTS `invoiceTypes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `image` TEXT, `title` TEXT, `sub_title` TEXT, `is_service` INTEGER NOT NULL)");
        _db.o("CREATE TABLE IF NOT EXISTS `productTypes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `image` TEXT, `title` TEXT, `sub_title` TEXT, `is_service` INTEGER NOT NULL)");
        // isDefault is the only camelCase column besides costPerMonth in planDurationsInfo. The
        // expected column maps in g() use the same spelling, and a rename must change both places.
        _db.o("CREATE TABLE IF NOT EXISTS `sortInvoice` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `title` TEXT, `type` TEXT, `isDefault` INTEGER NOT NULL)");
        _db.o("CREATE TABLE IF NOT EXISTS `sortProduct` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `title` TEXT, `type` TEXT, `isDefault` INTEGER NOT NULL)");
        // volume is REAL NOT NULL and count is INTEGER NOT NULL in all three upload settings
        // tables: ticketUploadFileSettings, productImageUploadSettings and generalUploadSettings.
        // A row cannot be stored with either one missing.
        _db.o("CREATE TABLE IF NOT EXISTS `ticketUploadFileSettings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `volume` REAL NOT NULL, `format` TEXT, `count` INTEGER NOT NULL)");
        _db.o("CREATE TABLE IF NOT EXISTS `productImageUploadSettings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `volume` REAL NOT NULL, `format` TEXT, `count` INTEGER NOT NULL)");
        // tooltipsShowingStatus and dialogsShowingStatus hold only an id and a nullable type.
        // Nothing stops the same type from being stored twice.
        _db.o("CREATE TABLE IF NOT EXISTS `tooltipsShowingStatus` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT)");
        _db.o("CREATE TABLE IF NOT EXISTS `dialogsShowingStatus` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT)");
        // One table holds 22 nullable TEXT checksum columns, one per cached data set, plus id. The
        // expected map in g() is sized to 23 for that reason. A new cached set needs a column here
        // and a matching put in g().
        _db.o("CREATE TABLE IF NOT EXISTS `checksum` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `social_media_checksum` TEXT, `weight_units_checksum` TEXT, `invoice_statuses_checksum` TEXT, `tracking_statuses_checksum` TEXT, `payment_methods_checksum` TEXT, `plans_checksum` TEXT, `charge_packages_checksum` TEXT, `banks_checksum` TEXT, `payment_gateway_checksum` TEXT, `accounting_filter_checksum` TEXT, `about_us_checksum` TEXT, `invoice_type_checksum` TEXT, `product_type_checksum` TEXT, `sort_invoice_checksum` TEXT, `ticket_upload_file_setting_checksum` TEXT, `image_product_upload_setting_checksum` TEXT, `general_upload_setting_checksum` TEXT, `sort_product_checksum` TEXT, `tooltips_checksum` TEXT, `stock_statuses_checksum` TEXT, `plan_feature_popups_checksum` TEXT, `image_reference_checksum` TEXT)");
        // plan_id here is not declared as a reference to plans. Likewise for planDurations,
        // planFeatures and planLimitation, and for plan_duration_id in planDurationInvoice.
        // Deleting a plan leaves its dependent rows in place.
        _db.o("CREATE TABLE IF NOT EXISTS `planDurationsInfo` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `plan_id` INTEGER NOT NULL, `cost_per_month_title` TEXT, `price_unit_title` TEXT, `image` TEXT, `costPerMonth` TEXT, `title` TEXT)");
        _db.o("CREATE TABLE IF NOT EXISTS `planDurations` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `plan_id` INTEGER NOT NULL, `title_unit_price` TEXT, `title_discount` TEXT, `price` TEXT, `old_price` TEXT, `button_text` TEXT, `title` TEXT, `icon` TEXT)");
        _db.o("CREATE TABLE IF NOT EXISTS `planFeatures` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `plan_id` INTEGER NOT NULL, `title` TEXT, `is_available` INTEGER NOT NULL)");
        // max_allow_invoice_count is nullable TEXT here but INTEGER NOT NULL in userPlanInvoice.
        // The two same-named columns need separate handling.
        _db.o("CREATE TABLE IF NOT EXISTS `planLimitation` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `plan_id` INTEGER NOT NULL, `max_allow_invoice_count` TEXT, `un_limited` INTEGER NOT NULL, `title` TEXT)");
        // This is the widest table, with 19 columns. All but row_id, id and plan_duration_id are
        // nullable TEXT, which matches the 19 puts and the capacity of 19 in g().
        _db.o("CREATE TABLE IF NOT EXISTS `planDurationInvoice` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `plan_duration_id` INTEGER NOT NULL, `title` TEXT, `sub_title` TEXT, `per_month_price_title` TEXT, `per_month_price` TEXT, `per_month_old_price` TEXT, `price` TEXT, `old_price` TEXT, `unit_price_title` TEXT, `monthly_unit_price_title` TEXT, `button_text` TEXT, `discount_title` TEXT, `discount_button_title` TEXT, `price_final_title` TEXT, `background_color` TEXT, `background_image` TEXT, `discount_icon` TEXT)");
        _db.o("CREATE TABLE IF NOT EXISTS `generalUploadSettings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `volume` REAL NOT NULL, `format` TEXT, `count` INTEGER NOT NULL)");
        // Every count and day column here is INTEGER NOT NULL, so a row cannot be written with any
        // of them unset.
        _db.o("CREATE TABLE IF NOT EXISTS `userPlanInvoice` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `plan_title` TEXT, `plan_duration_title` TEXT, `max_allow_invoice_count` INTEGER NOT NULL, `is_unlimited` INTEGER NOT NULL, `total_plan_days` INTEGER NOT NULL, `remaining_days_count` INTEGER NOT NULL, `remaining_invoice_count` INTEGER NOT NULL, `is_trial` INTEGER NOT NULL)");
        _db.o("CREATE TABLE IF NOT EXISTS `userActiveFeatures` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT)");
        _db.o("CREATE TABLE IF NOT EXISTS `behSiteGeneralSetting` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `beh_site_pending` INTEGER NOT NULL, `beh_site_active` INTEGER NOT NULL, `is_beh_site_register` INTEGER NOT NULL, `beh_site_sub_domain` TEXT, `beh_site_url` TEXT, `beh_site_base_url` TEXT)");
        _db.o("CREATE TABLE IF NOT EXISTS `stockStatus` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `title` TEXT)");
        _db.o("CREATE TABLE IF NOT EXISTS `tooltips` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `closeable` INTEGER NOT NULL, `description` TEXT, `title` TEXT, `type` TEXT)");
        // This table is checked in g() against a class outside the entities package. Its expected
        // map there is named after that class rather than the table.
        _db.o("CREATE TABLE IF NOT EXISTS `planFeaturesPopup` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT, `image_url` TEXT, `description` TEXT, `title` TEXT, `btn_text` TEXT, `btn_text_color` TEXT, `btn_background_color` TEXT, `sub_description` TEXT, `redirect_url` TEXT)");
        // The table has a single NOT NULL flag column besides id. Nothing in the schema keeps it
        // to one row.
        _db.o("CREATE TABLE IF NOT EXISTS `planReservationStatus` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `has_plan_reservations` INTEGER NOT NULL)");
        // The three size columns are INTEGER NOT NULL. Only convertible_formats may be null.
        _db.o("CREATE TABLE IF NOT EXISTS `imageReference` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `product_image_size` INTEGER NOT NULL, `general_image_size` INTEGER NOT NULL, `shop_logo_size` INTEGER NOT NULL, `convertible_formats` TEXT)");
        // room_master_table is created last and is not among the 35 names in d(), the DROP
        // statements in b(), or the checks in g().
        _db.o("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps at most one row in this table, so rerunning
        // a() overwrites the stored hash instead of adding a second row. The hash literal must
        // stay identical to the first hash passed to e1.w_2 below.
        _db.o("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1b35a9f1ab3b8fb6f2e1044d51520d43')");
      }

      // Drops all 35 tables in the order they were created, then walks the registered callbacks.
      // No table refers to another, so the drop order does not matter.
      @Override
      public final void b(final i1.a_2 _database) {
        final j1.a_2 _db = (j1.a_2) _database;
        // IF EXISTS keeps each drop from failing when a table was never created, so b() can run on
        // a partly built file.
        _db.o("DROP TABLE IF EXISTS `aboutUsSocial`");
        _db.o("DROP TABLE IF EXISTS `aboutUs`");
        _db.o("DROP TABLE IF EXISTS `socialMedia`");
        _db.o("DROP TABLE IF EXISTS `invoiceStatuses`");
        _db.o("DROP TABLE IF EXISTS `banks`");
        _db.o("DROP TABLE IF EXISTS `paymentGateways`");
        _db.o("DROP TABLE IF EXISTS `plans`");
        _db.o("DROP TABLE IF EXISTS `chargePackages`");
        _db.o("DROP TABLE IF EXISTS `paymentMethod`");
        _db.o("DROP TABLE IF EXISTS `trackingStatus`");
        _db.o("DROP TABLE IF EXISTS `units`");
        _db.o("DROP TABLE IF EXISTS `accountingFilters`");
        _db.o("DROP TABLE IF EXISTS `invoiceTypes`");
        _db.o("DROP TABLE IF EXISTS `productTypes`");
        _db.o("DROP TABLE IF EXISTS `sortInvoice`");
        _db.o("DROP TABLE IF EXISTS `sortProduct`");
        _db.o("DROP TABLE IF EXISTS `ticketUploadFileSettings`");
        _db.o("DROP TABLE IF EXISTS `productImageUploadSettings`");
        _db.o("DROP TABLE IF EXISTS `tooltipsShowingStatus`");
        _db.o("DROP TABLE IF EXISTS `dialogsShowingStatus`");
        _db.o("DROP TABLE IF EXISTS `checksum`");
        _db.o("DROP TABLE IF EXISTS `planDurationsInfo`");
        _db.o("DROP TABLE IF EXISTS `planDurations`");
        _db.o("DROP TABLE IF EXISTS `planFeatures`");
        _db.o("DROP TABLE IF EXISTS `planLimitation`");
        _db.o("DROP TABLE IF EXISTS `planDurationInvoice`");
        _db.o("DROP TABLE IF EXISTS `generalUploadSettings`");
        _db.o("DROP TABLE IF EXISTS `userPlanInvoice`");
        _db.o("DROP TABLE IF EXISTS `userActiveFeatures`");
        _db.o("DROP TABLE IF EXISTS `behSiteGeneralSetting`");
        _db.o("DROP TABLE IF EXISTS `stockStatus`");
        _db.o("DROP TABLE IF EXISTS `tooltips`");
        _db.o("DROP TABLE IF EXISTS `planFeaturesPopup`");
        _db.o("DROP TABLE IF EXISTS `planReservationStatus`");
        _db.o("DROP TABLE IF EXISTS `imageReference`");
        // The callbacks are visited only after every drop has run. An exception from a drop stops
        // b() before any callback is checked.
        final List<e1.v_2.b_2> _callbacks = AppDatabase_Impl.this.f;
        if (_callbacks != null) {
          final int _size = _callbacks.size();
          for (int i = 0; i < _size; i++) {
            // registered callbacks must be non-null
            Objects.requireNonNull(AppDatabase_Impl.this.f.get(i));
          }
        }
      }

      // Touches no tables. It only walks the registered callbacks, and does nothing when the list
      // is null.
      @Override
      public final void c() {
        final List<e1.v_2.b_2> _callbacks = AppDatabase_Impl.this.f;
        if (_callbacks != null) {
          final int _size = _callbacks.size();
          for (int i = 0; i < _size; i++) {
            // registered callbacks must be non-null
            Objects.requireNonNull(AppDatabase_Impl.this.f.get(i));
          }
        }
      }

      // Runs the post-open steps in a fixed order: store the database in field a, pass it to l,
      // then call each registered callback's a with it. Callbacks therefore run after both earlier
      // steps have seen the same database.
      @Override
      public final void d(final i1.a_2 _db) {
        // The assignment comes first, so anything l or a callback reads through field a already
        // refers to this database.
        AppDatabase_Impl.this.a = _db;
        AppDatabase_Impl.this.l(_db);
        final List<e1.v_2.b_2> _callbacks = AppDatabase_Impl.this.f;
        if (_callbacks != null) {
          final int _size = _callbacks.size();
          for (int i = 0; i < _size; i++) {
            // Callbacks run in list order, and each gets the same database object. A callback that
            // throws stops the ones after it.
            AppDatabase_Impl.this.f.get(i).a(_db);
          }
        }
      }

      // Intentionally empty. This step has nothing to do for this schema.
      @Override
      public final void e() {
      }

      // Hands the database to g1.c_2.a and does nothing else.
      @Override
      public final void f(final i1.a_2 _db) {
        g1.c_2.a(_db);
      }

      // Compares each of the 35 tables with the shape this code expects and returns a result built
      // with false and a message at the first mismatch. Tables after a mismatch are not checked,
      // so the message names only the first difference. If every table matches, it returns a
      // result built with true and null.
      @Override
      public final e1.w_2.b_2 g(final i1.a_2 _db) {
        // The capacity passed to each column map equals the number of puts that follow, for
        // example 4 here and 23 for checksum. It is only a sizing hint: a wrong number changes
        // memory use, not the result.
        final HashMap<String, g1.d_2.a_2> _columnsAboutUsSocialEntity = new HashMap<String, g1.d_2.a_2>(4);
        // Across every map, the third argument is true exactly for the columns declared NOT NULL
        // in a(), and the fourth is 1 only on the primary key column. A change to a CREATE
        // statement must be mirrored here, or the comparison fails for that table.
        _columnsAboutUsSocialEntity.put("id", new g1.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsAboutUsSocialEntity.put("about_us_id", new g1.d_2.a_2("about_us_id", "INTEGER", true, 0, null, 1));
        // Column types here must be spelled as in the CREATE statement: INTEGER, TEXT or REAL.
        _columnsAboutUsSocialEntity.put("link", new g1.d_2.a_2("link", "TEXT", false, 0, null, 1));
        _columnsAboutUsSocialEntity.put("image", new g1.d_2.a_2("image", "TEXT", false, 0, null, 1));
        // No table declares references to another, so every foreign key set is empty. Adding one
        // in a() without adding it here makes the check fail.
        final HashSet _foreignKeysAboutUsSocialEntity = new HashSet(0);
        // The schema defines no indices, so every index set is empty. The same rule applies: an
        // index added in a() must also appear here.
        final HashSet<g1.d_2.d_3> _indicesAboutUsSocialEntity = new HashSet<g1.d_2.d_3>(0);
        final g1.d_2 _infoAboutUsSocialEntity = new g1.d_2("aboutUsSocial", _columnsAboutUsSocialEntity, _foreignKeysAboutUsSocialEntity, _indicesAboutUsSocialEntity);
        // The expected description is compared with what g1.d_2.a returns for the same table name.
        // The name string must match the CREATE statement exactly.
        final g1.d_2 _existingAboutUsSocialEntity = g1.d_2.a(_db, "aboutUsSocial");
        // Any inequality, whether in column set, types, nullability, key position, foreign keys or
        // indices, ends the method with a failing result.
        if (!_infoAboutUsSocialEntity.equals(_existingAboutUsSocialEntity)) {
          // The message carries the table name, the class it maps to, and both the expected and
          // found descriptions, so a failure can be read without rerunning.
          return new e1.w_2.b_2(false, "aboutUsSocial(com.evredex.android.database.entities.AboutUsSocialEntity).\n"
                  + " Expected:\n" + _infoAboutUsSocialEntity + "\n"
                  + " Found:\n" + _existingAboutUsSocialEntity);
        }
        // aboutUs is keyed by row_id, with id as a plain NOT NULL column, unlike aboutUsSocial
        // just above, which is keyed by id.
        final HashMap<String, g1.d_2.a_2> _columnsAboutUsEntity = new HashMap<String, g1.d_2.a_2>(6);
        _columnsAboutUsEntity.put("row_id", new g1.d_2.a_2("row_id", "INTEGER", true, 1, null, 1));
        _columnsAboutUsEntity.put("id", new g1.d_2.a_2("id", "INTEGER", true, 0, null, 1));
        _columnsAboutUsEntity.put("image", new g1.d_2.a_2("image", "TEXT", false, 0, null, 1));
        _columnsAboutUsEntity.put("title", new g1.d_2.a_2("title", "TEXT", false, 0, null, 1));
        _columnsAboutUsEntity.put("value", new g1.d_2.a_2("value", "TEXT", false, 0, null, 1));
        _columnsAboutUsEntity.put("type", new g1.d_2.a_2("type", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysAboutUsEntity = new HashSet(0);
        final HashSet<g1.d_2.d_3> _indicesAboutUsEntity = new HashSet<g1.d_2.d_3>(0);
        final g1.d_2 _infoAboutUsEntity = new g1.d_2("aboutUs", _columnsAboutUsEntity, _foreignKeysAboutUsEntity, _indicesAboutUsEntity);
        final g1.d_2 _existingAboutUsEntity = g1.d_2.a(_db, "aboutUs");
        if (!_infoAboutUsEntity.equals(_existingAboutUsEntity)) {
          return new e1.w_2.b_2(false, "aboutUs(com.evredex.android.database.entities.AboutUsEntity).\n"
                  + " Expected:\n" + _infoAboutUsEntity + "\n"
                  + " Found:\n" + _existingAboutUsEntity);
        }
        final HashMap<String, g1.d_2.a_2> _columnsSocialMediaEntity = new HashMap<String, g1.d_2.a_2>(4);
        _columnsSocialMediaEntity.put("id", new g1.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsSocialMediaEntity.put("social_id", new g1.d_2.a_2("social_id", "INTEGER", true, 0, null, 1));
        _columnsSocialMediaEntity.put("title", new g1.d_2.a_2("title", "TEXT", false, 0, null, 1));
        _columnsSocialMediaEntity.put("image", new g1.d_2.a_2("image", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysSocialMediaEntity = new HashSet(0);
        final HashSet<g1.d_2.d_3> _indicesSocialMediaEntity = new HashSet<g1.d_2.d_3>(0);
        final g1.d_2 _infoSocialMediaEntity = new g1.d_2("socialMedia", _columnsSocialMediaEntity, _foreignKeysSocialMediaEntity, _indicesSocialMediaEntity);
        final g1.d_2 _existingSocialMediaEntity = g1.d_2.a(_db, "socialMedia");
        if (!_infoSocialMediaEntity.equals(_existingSocialMediaEntity)) {
          return new e1.w_2.b_2(false, "socialMedia(com.evredex.android.database.entities.SocialMediaEntity).\n"
                  + " Expected:\n" + _infoSocialMediaEntity + "\n"
                  + " Found:\n" + _existingSocialMediaEntity);
        }
        final HashMap<String, g1.d_2.a_2> _columnsInvoiceStatusEntity = new HashMap<String, g1.d_2.a_2>(4);
        _columnsInvoiceStatusEntity.put("id", new g1.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsInvoiceStatusEntity.put("invoice_status_id", new g1.d_2.a_2("invoice_status_id", "INTEGER", true, 0, null, 1));
        _columnsInvoiceStatusEntity.put("title", new g1.d_2.a_2("title", "TEXT", false, 0, null, 1));
        _columnsInvoiceStatusEntity.put("color", new g1.d_2.a_2("color", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysInvoiceStatusEntity = new HashSet(0);
        final HashSet<g1.d_2.d_3> _indicesInvoiceStatusEntity = new HashSet<g1.d_2.d_3>(0);
        final g1.d_2 _infoInvoiceStatusEntity = new g1.d_2("invoiceStatuses", _columnsInvoiceStatusEntity, _foreignKeysInvoiceStatusEntity, _indicesInvoiceStatusEntity);
        final g1.d_2 _existingInvoiceStatusEntity = g1.d_2.a(_db, "invoiceStatuses");
        if (!_infoInvoiceStatusEntity.equals(_existingInvoiceStatusEntity)) {
          return new e1.w_2.b_2(false, "invoiceStatuses(com.evredex.android.database.entities.InvoiceStatusEntity).\n"
                  + " Expected:\n" + _infoInvoiceStatusEntity + "\n"
                  + " Found:\n" + _existingInvoiceStatusEntity);
        }
        final HashMap<String, g1.d_2.a_2> _columnsBankEntity = new HashMap<String, g1.d_2.a_2>(3);
        _columnsBankEntity.put("id", new g1.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsBankEntity.put("bank_id", new g1.d_2.a_2("bank_id", "INTEGER", true, 0, null, 1));
        _columnsBankEntity.put("name", new g1.d_2.a_2("name", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysBankEntity = new HashSet(0);
        final HashSet<g1.d_2.d_3> _indicesBankEntity = new HashSet<g1.d_2.d_3>(0);
        final g1.d_2 _infoBankEntity = new g1.d_2("banks", _columnsBankEntity, _foreignKeysBankEntity, _indicesBankEntity);
        final g1.d_2 _existingBankEntity = g1.d_2.a(_db, "banks");
        if (!_infoBankEntity.equals(_existingBankEntity)) {
          return new e1.w_2.b_2(false, "banks(com.evredex.android.database.entities.BankEntity).\n"
                  + " Expected:\n" + _infoBankEntity + "\n"
                  + " Found:\n" + _existingBankEntity);
        }
        final HashMap<String, g1.d_2.a_2> _columnsPaymentGatewayEntity = new HashMap<String, g1.d_2.a_2>(4);
        _columnsPaymentGatewayEntity.put("id", new g1.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsPaymentGatewayEntity.put("payment_gateway_id", new g1.d_2.a_2("payment_gateway_id", "INTEGER", true, 0, null, 1));
        _columnsPaymentGatewayEntity.put("name", new g1.d_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsPaymentGatewayEntity.put("image", new g1.d_2.a_2("image", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysPaymentGatewayEntity = new HashSet(0);
        final HashSet<g1.d_2.d_3> _indicesPaymentGatewayEntity = new HashSet<g1.d_2.d_3>(0);
        final g1.d_2 _infoPaymentGatewayEntity = new g1.d_2("paymentGateways", _columnsPaymentGatewayEntity, _foreignKeysPaymentGatewayEntity, _indicesPaymentGatewayEntity);
        final g1.d_2 _existingPaymentGatewayEntity = g1.d_2.a(_db, "paymentGateways");
        if (!_infoPaymentGatewayEntity.equals(_existingPaymentGatewayEntity)) {
          return new e1.w_2.b_2(false, "paymentGateways(com.evredex.android.database.entities.PaymentGatewayEntity).\n"
                  + " Expected:\n" + _infoPaymentGatewayEntity + "\n"
                  + " Found:\n" + _existingPaymentGatewayEntity);
        }
        // Nine columns. Only row_id and id are NOT NULL, and every display field may be null.
        final HashMap<String, g1.d_2.a_2> _columnsPlanEntity = new HashMap<String, g1.d_2.a_2>(9);
        _columnsPlanEntity.put("row_id", new g1.d_2.a_2("row_id", "INTEGER", true, 1, null, 1));
        _columnsPlanEntity.put("id", new g1.d_2.a_2("id", "INTEGER", true, 0, null, 1));
        _columnsPlanEntity.put("title_price", new g1.d_2.a_2("title_price", "TEXT", false, 0, null, 1));
        _columnsPlanEntity.put("image", new g1.d_2.a_2("image", "TEXT", false, 0, null, 1));
        _columnsPlanEntity.put("title_button", new g1.d_2.a_2("title_button", "TEXT", false, 0, null, 1));
        _columnsPlanEntity.put("price_unit_title", new g1.d_2.a_2("price_unit_title", "TEXT", false, 0, null, 1));
        _columnsPlanEntity.put("title", new g1.d_2.a_2("title", "TEXT", false, 0, null, 1));
        _columnsPlanEntity.put("plan_color", new g1.d_2.a_2("plan_color", "TEXT", false, 0, null, 1));
        _columnsPlanEntity.put("cost_per_month", new g1.d_2.a_2("cost_per_month", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysPlanEntity = new HashSet(0);
        final HashSet<g1.d_2.d_3> _indicesPlanEntity = new HashSet<g1.d_2.d_3>(0);
        final g1.d_2 _infoPlanEntity = new g1.d_2("plans", _columnsPlanEntity, _foreignKeysPlanEntity, _indicesPlanEntity);
        final g1.d_2 _existingPlanEntity = g1.d_2.a(_db, "plans");
        if (!_infoPlanEntity.equals(_existingPlanEntity)) {
          return new e1.w_2.b_2(false, "plans(com.evredex.android.database.entities.PlanEntity).\n"
                  + " Expected:\n" + _infoPlanEntity + "\n"
                  + " Found:\n" + _existingPlanEntity);
        }
        // price is the only NOT NULL column besides the two ids, so it is marked true here while
        // name is not.
        final HashMap<String, g1.d_2.a_2> _columnsChargePackageEntity = new HashMap<String, g1.d_2.a_2>(4);
        _columnsChargePackageEntity.put("id", new g1.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsChargePackageEntity.put("charge_package_id", new g1.d_2.a_2("charge_package_id", "INTEGER", true, 0, null, 1));
        _columnsChargePackageEntity.put("name", new g1.d_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsChargePackageEntity.put("price", new g1.d_2.a_2("price", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysChargePackageEntity = new HashSet(0);
        final HashSet<g1.d_2.d_3> _indicesChargePackageEntity = new HashSet<g1.d_2.d_3>(0);
        final g1.d_2 _infoChargePackageEntity = new g1.d_2("chargePackages", _columnsChargePackageEntity, _foreignKeysChargePackageEntity, _indicesChargePackageEntity);
        final g1.d_2 _existingChargePackageEntity = g1.d_2.a(_db, "chargePackages");
        if (!_infoChargePackageEntity.equals(_existingChargePackageEntity)) {
          return new e1.w_2.b_2(false, "chargePackages(com.evredex.android.database.entities.ChargePackageEntity).\n"
                  + " Expected:\n" + _infoChargePackageEntity + "\n"
                  + " Found:\n" + _existingChargePackageEntity);
        }
        final HashMap<String, g1.d_2.a_2> _columnsPaymentMethodEntity = new HashMap<String, g1.d_2.a_2>(5);
        _columnsPaymentMethodEntity.put("id", new g1.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsPaymentMethodEntity.put("payment_method_id", new g1.d_2.a_2("payment_method_id", "INTEGER", true, 0, null, 1));
        _columnsPaymentMethodEntity.put("title", new g1.d_2.a_2("title", "TEXT", false, 0, null, 1));
        _columnsPaymentMethodEntity.put("description", new g1.d_2.a_2("description", "TEXT", false, 0, null, 1));
        _columnsPaymentMethodEntity.put("image", new g1.d_2.a_2("image", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysPaymentMethodEntity = new HashSet(0);
        final HashSet<g1.d_2.d_3> _indicesPaymentMethodEntity = new HashSet<g1.d_2.d_3>(0);
        final g1.d_2 _infoPaymentMethodEntity = new g1.d_2("paymentMethod", _columnsPaymentMethodEntity, _foreignKeysPaymentMethodEntity, _indicesPaymentMethodEntity);
        final g1.d_2 _existingPaymentMethodEntity = g1.d_2.a(_db, "paymentMethod");
        if (!_infoPaymentMethodEntity.equals(_existingPaymentMethodEntity)) {
          return new e1.w_2.b_2(false, "paymentMethod(com.evredex.android.database.entities.PaymentMethodEntity).\n"
                  + " Expected:\n" + _infoPaymentMethodEntity + "\n"
                  + " Found:\n" + _existingPaymentMethodEntity);
        }
        final HashMap<String, g1.d_2.a_2> _columnsTrackingStatusEntity = new HashMap<String, g1.d_2.a_2>(4);
        _columnsTrackingStatusEntity.put("id", new g1.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsTrackingStatusEntity.put("tracking_id", new g1.d_2.a_2("tracking_id", "INTEGER", true, 0, null, 1));
        _columnsTrackingStatusEntity.put("title", new g1.d_2.a_2("title", "TEXT", false, 0, null, 1));
        _columnsTrackingStatusEntity.put("image", new g1.d_2.a_2("image", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysTrackingStatusEntity = new HashSet(0);
        final HashSet<g1.d_2.d_3> _indicesTrackingStatusEntity = new HashSet<g1.d_2.d_3>(0);
        final g1.d_2 _infoTrackingStatusEntity = new g1.d_2("trackingStatus", _columnsTrackingStatusEntity, _foreignKeysTrackingStatusEntity, _indicesTrackingStatusEntity);
        final g1.d_2 _existingTrackingStatusEntity = g1.d_2.a(_db, "trackingStatus");
        if (!_infoTrackingStatusEntity.equals(_existingTrackingStatusEntity)) {
          return new e1.w_2.b_2(false, "trackingStatus(com.evredex.android.database.entities.TrackingStatusEntity).\n"
                  + " Expected:\n" + _infoTrackingStatusEntity + "\n"
                  + " Found:\n" + _existingTrackingStatusEntity);
        }
        final HashMap<String, g1.d_2.a_2> _columnsUnitsEntity = new HashMap<String, g1.d_2.a_2>(3);
        _columnsUnitsEntity.put("id", new g1.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsUnitsEntity.put("unit_id", new g1.d_2.a_2("unit_id", "INTEGER", true, 0, null, 1));
        _columnsUnitsEntity.put("title", new g1.d_2.a_2("title", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysUnitsEntity = new HashSet(0);
        final HashSet<g1.d_2.d_3> _indicesUnitsEntity = new HashSet<g1.d_2.d_3>(0);
        final g1.d_2 _infoUnitsEntity = new g1.d_2("units", _columnsUnitsEntity, _foreignKeysUnitsEntity, _indicesUnitsEntity);
        final g1.d_2 _existingUnitsEntity = g1.d_2.a(_db, "units");
        if (!_infoUnitsEntity.equals(_existingUnitsEntity)) {
          return new e1.w_2.b_2(false, "units(com.evredex.android.database.entities.UnitsEntity).\n"
                  + " Expected:\n" + _infoUnitsEntity + "\n"
                  + " Found:\n" + _existingUnitsEntity);
        }
        // days is NOT NULL, so the check expects true for it even though name stays nullable.
        final HashMap<String, g1.d_2.a_2> _columnsAccountingFilterEntity = new HashMap<String, g1.d_2.a_2>(4);
        _columnsAccountingFilterEntity.put("id", new g1.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsAccountingFilterEntity.put("accounting_filter_id", new g1.d_2.a_2("accounting_filter_id", "INTEGER", true, 0, null, 1));
        _columnsAccountingFilterEntity.put("name", new g1.d_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsAccountingFilterEntity.put("days", new g1.d_2.a_2("days", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysAccountingFilterEntity = new HashSet(0);
        final HashSet<g1.d_2.d_3> _indicesAccountingFilterEntity = new HashSet<g1.d_2.d_3>(0);
        final g1.d_2 _infoAccountingFilterEntity = new g1.d_2("accountingFilters", _columnsAccountingFilterEntity, _foreignKeysAccountingFilterEntity, _indicesAccountingFilterEntity);
        final g1.d_2 _existingAccountingFilterEntity = g1.d_2.a(_db, "accountingFilters");
        if (!_infoAccountingFilterEntity.equals(_existingAccountingFilterEntity)) {
          return new e1.w_2.b_2(false, "accountingFilters(com.evredex.android.database.entities.AccountingFilterEntity).\n"
                  + " Expected:\n" + _infoAccountingFilterEntity + "\n"
                  + " Found:\n" + _existingAccountingFilterEntity);
        }
        // is_service is the only NOT NULL column besides id. The productTypes block below repeats
        // the same five columns under its own table name.
        final HashMap<String, g1.d_2.a_2> _columnsInvoiceTypesEntity = new HashMap<String, g1.d_2.a_2>(5);
        _columnsInvoiceTypesEntity.put("id", new g1.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsInvoiceTypesEntity.put("image", new g1.d_2.a_2("image", "TEXT", false, 0, null, 1));
        _columnsInvoiceTypesEntity.put("title", new g1.d_2.a_2("title", "TEXT", false, 0, null, 1));
        _columnsInvoiceTypesEntity.put("sub_title", new g1.d_2.a_2("sub_title", "TEXT", false, 0, null, 1));
        _columnsInvoiceTypesEntity.put("is_service", new g1.d_2.a_2("is_service", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysInvoiceTypesEntity = new HashSet(0);
        final HashSet<g1.d_2.d_3> _indicesInvoiceTypesEntity = new HashSet<g1.d_2.d_3>(0);
        final g1.d_2 _infoInvoiceTypesEntity = new g1.d_2("invoiceTypes", _columnsInvoiceTypesEntity, _foreignKeysInvoiceTypesEntity, _indicesInvoiceTypesEntity);
        final g1.d_2 _existingInvoiceTypesEntity = g1.d_2.a(_db, "invoiceTypes");
        if (!_infoInvoiceTypesEntity.equals(_existingInvoiceTypesEntity)) {
          return new e1.w_2.b_2(false, "invoiceTypes(com.evredex.android.database.entities.InvoiceTypesEntity).\n"
                  + " Expected:\n" + _infoInvoiceTypesEntity + "\n"
                  + " Found:\n" + _existingInvoiceTypesEntity);
        }
        final HashMap<String, g1.d_2.a_2> _columnsProductTypesEntity = new HashMap<String, g1.d_2.a_2>(5);
        _columnsProductTypesEntity.put("id", new g1.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsProductTypesEntity.put("image", new g1.d_2.a_2("image", "TEXT", false, 0, null, 1));
        _columnsProductTypesEntity.put("title", new g1.d_2.a_2("title", "TEXT", false, 0, null, 1));
        _columnsProductTypesEntity.put("sub_title", new g1.d_2.a_2("sub_title", "TEXT", false, 0, null, 1));
        _columnsProductTypesEntity.put("is_service", new g1.d_2.a_2("is_service", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysProductTypesEntity = new HashSet(0);
        final HashSet<g1.d_2.d_3> _indicesProductTypesEntity = new HashSet<g1.d_2.d_3>(0);
        final g1.d_2 _infoProductTypesEntity = new g1.d_2("productTypes", _columnsProductTypesEntity, _foreignKeysProductTypesEntity, _indicesProductTypesEntity);
        final g1.d_2 _existingProductTypesEntity = g1.d_2.a(_db, "productTypes");
        if (!_infoProductTypesEntity.equals(_existingProductTypesEntity)) {
          return new e1.w_2.b_2(false, "productTypes(com.evredex.android.database.entities.ProductTypesEntity).\n"
                  + " Expected:\n" + _infoProductTypesEntity + "\n"
                  + " Found:\n" + _existingProductTypesEntity);
        }
        // sortInvoice and sortProduct share this layout, so a change to one does not carry over to
        // the other.
        final HashMap<String, g1.d_2.a_2> _columnsSortInvoiceEntity = new HashMap<String, g1.d_2.a_2>(5);
        _columnsSortInvoiceEntity.put("row_id", new g1.d_2.a_2("row_id", "INTEGER", true, 1, null, 1));
        _columnsSortInvoiceEntity.put("id", new g1.d_2.a_2("id", "INTEGER", true, 0, null, 1));
        _columnsSortInvoiceEntity.put("title", new g1.d_2.a_2("title", "TEXT", false, 0, null, 1));
        _columnsSortInvoiceEntity.put("type", new g1.d_2.a_2("type", "TEXT", false, 0, null, 1));
        _columnsSortInvoiceEntity.put("isDefault", new g1.d_2.a_2("isDefault", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysSortInvoiceEntity = new HashSet(0);
        final HashSet<g1.d_2.d_3> _indicesSortInvoiceEntity = new HashSet<g1.d_2.d_3>(0);
        final g1.d_2 _infoSortInvoiceEntity = new g1.d_2("sortInvoice", _columnsSortInvoiceEntity, _foreignKeysSortInvoiceEntity, _indicesSortInvoiceEntity);
        final g1.d_2 _existingSortInvoiceEntity = g1.d_2.a(_db, "sortInvoice");
        if (!_infoSortInvoiceEntity.equals(_existingSortInvoiceEntity)) {
          return new e1.w_2.b_2(false, "sortInvoice(com.evredex.android.database.entities.SortInvoiceEntity).\n"
                  + " Expected:\n" + _infoSortInvoiceEntity + "\n"
                  + " Found:\n" + _existingSortInvoiceEntity);
        }
        final HashMap<String, g1.d_2.a_2> _columnsSortProductEntity = new HashMap<String, g1.d_2.a_2>(5);
        _columnsSortProductEntity.put("row_id", new g1.d_2.a_2("row_id", "INTEGER", true, 1, null, 1));
        _columnsSortProductEntity.put("id", new g1.d_2.a_2("id", "INTEGER", true, 0, null, 1));
        _columnsSortProductEntity.put("title", new g1.d_2.a_2("title", "TEXT", false, 0, null, 1));
        _columnsSortProductEntity.put("type", new g1.d_2.a_2("type", "TEXT", false, 0, null, 1));
        _columnsSortProductEntity.put("isDefault", new g1.d_2.a_2("isDefault", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysSortProductEntity = new HashSet(0);
        final HashSet<g1.d_2.d_3> _indicesSortProductEntity = new HashSet<g1.d_2.d_3>(0);
        final g1.d_2 _infoSortProductEntity = new g1.d_2("sortProduct", _columnsSortProductEntity, _foreignKeysSortProductEntity, _indicesSortProductEntity);
        final g1.d_2 _existingSortProductEntity = g1.d_2.a(_db, "sortProduct");
        if (!_infoSortProductEntity.equals(_existingSortProductEntity)) {
          return new e1.w_2.b_2(false, "sortProduct(com.evredex.android.database.entities.SortProductEntity).\n"
                  + " Expected:\n" + _infoSortProductEntity + "\n"
                  + " Found:\n" + _existingSortProductEntity);
        }
        // REAL is expected for volume in this and both other upload settings tables. Declaring it
        // INTEGER in a() makes the check fail.
        final HashMap<String, g1.d_2.a_2> _columnsTicketUploadFileSettingsEntity = new HashMap<String, g1.d_2.a_2>(4);
        _columnsTicketUploadFileSettingsEntity.put("id", new g1.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsTicketUploadFileSettingsEntity.put("volume", new g1.d_2.a_2("volume", "REAL", true, 0, null, 1));
        _columnsTicketUploadFileSettingsEntity.put("format", new g1.d_2.a_2("format", "TEXT", false, 0, null, 1));
        _columnsTicketUploadFileSettingsEntity.put("count", new g1.d_2.a_2("count", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysTicketUploadFileSettingsEntity = new HashSet(0);
        final HashSet<g1.d_2.d_3> _indicesTicketUploadFileSettingsEntity = new HashSet<g1.d_2.d_3>(0);
        final g1.d_2 _infoTicketUploadFileSettingsEntity = new g1.d_2("ticketUploadFileSettings", _columnsTicketUploadFileSettingsEntity, _foreignKeysTicketUploadFileSettingsEntity, _indicesTicketUploadFileSettingsEntity);
        final g1.d_2 _existingTicketUploadFileSettingsEntity = g1.d_2.a(_db, "ticketUploadFileSettings");
        if (!_infoTicketUploadFileSettingsEntity.equals(_existingTicketUploadFileSettingsEntity)) {
          return new e1.w_2.b_2(false, "ticketUploadFileSettings(com.evredex.android.database.entities.TicketUploadFileSettingsEntity).\n"
                  + " Expected:\n" + _infoTicketUploadFileSettingsEntity + "\n"
                  + " Found:\n" + _existingTicketUploadFileSettingsEntity);
        }
        final HashMap<String, g1.d_2.a_2> _columnsProductImageUploadSettingsEntity = new HashMap<String, g1.d_2.a_2>(4);
        _columnsProductImageUploadSettingsEntity.put("id", new g1.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsProductImageUploadSettingsEntity.put("volume", new g1.d_2.a_2("volume", "REAL", true, 0, null, 1));
        _columnsProductImageUploadSettingsEntity.put("format", new g1.d_2.a_2("format", "TEXT", false, 0, null, 1));
        _columnsProductImageUploadSettingsEntity.put("count", new g1.d_2.a_2("count", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysProductImageUploadSettingsEntity = new HashSet(0);
        final HashSet<g1.d_2.d_3> _indicesProductImageUploadSettingsEntity = new HashSet<g1.d_2.d_3>(0);
        final g1.d_2 _infoProductImageUploadSettingsEntity = new g1.d_2("productImageUploadSettings", _columnsProductImageUploadSettingsEntity, _foreignKeysProductImageUploadSettingsEntity, _indicesProductImageUploadSettingsEntity);
        final g1.d_2 _existingProductImageUploadSettingsEntity = g1.d_2.a(_db, "productImageUploadSettings");
        if (!_infoProductImageUploadSettingsEntity.equals(_existingProductImageUploadSettingsEntity)) {
          return new e1.w_2.b_2(false, "productImageUploadSettings(com.evredex.android.database.entities.ProductImageUploadSettingsEntity).\n"
                  + " Expected:\n" + _infoProductImageUploadSettingsEntity + "\n"
                  + " Found:\n" + _existingProductImageUploadSettingsEntity);
        }
        final HashMap<String, g1.d_2.a_2> _columnsTooltipsShowingStatusEntity = new HashMap<String, g1.d_2.a_2>(2);
        _columnsTooltipsShowingStatusEntity.put("id", new g1.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsTooltipsShowingStatusEntity.put("type", new g1.d_2.a_2("type", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysTooltipsShowingStatusEntity = new HashSet(0);
        final HashSet<g1.d_2.d_3> _indicesTooltipsShowingStatusEntity = new HashSet<g1.d_2.d_3>(0);
        final g1.d_2 _infoTooltipsShowingStatusEntity = new g1.d_2("tooltipsShowingStatus", _columnsTooltipsShowingStatusEntity, _foreignKeysTooltipsShowingStatusEntity, _indicesTooltipsShowingStatusEntity);
        final g1.d_2 _existingTooltipsShowingStatusEntity = g1.d_2.a(_db, "tooltipsShowingStatus");
        if (!_infoTooltipsShowingStatusEntity.equals(_existingTooltipsShowingStatusEntity)) {
          return new e1.w_2.b_2(false, "tooltipsShowingStatus(com.evredex.android.database.entities.TooltipsShowingStatusEntity).\n"
                  + " Expected:\n" + _infoTooltipsShowingStatusEntity + "\n"
                  + " Found:\n" + _existingTooltipsShowingStatusEntity);
        }
        final HashMap<String, g1.d_2.a_2> _columnsDialogsShowingStatusEntity = new HashMap<String, g1.d_2.a_2>(2);
        _columnsDialogsShowingStatusEntity.put("id", new g1.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsDialogsShowingStatusEntity.put("type", new g1.d_2.a_2("type", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysDialogsShowingStatusEntity = new HashSet(0);
        final HashSet<g1.d_2.d_3> _indicesDialogsShowingStatusEntity = new HashSet<g1.d_2.d_3>(0);
        final g1.d_2 _infoDialogsShowingStatusEntity = new g1.d_2("dialogsShowingStatus", _columnsDialogsShowingStatusEntity, _foreignKeysDialogsShowingStatusEntity, _indicesDialogsShowingStatusEntity);
        final g1.d_2 _existingDialogsShowingStatusEntity = g1.d_2.a(_db, "dialogsShowingStatus");
        if (!_infoDialogsShowingStatusEntity.equals(_existingDialogsShowingStatusEntity)) {
          return new e1.w_2.b_2(false, "dialogsShowingStatus(com.evredex.android.database.entities.DialogsShowingStatusEntity).\n"
                  + " Expected:\n" + _infoDialogsShowingStatusEntity + "\n"
                  + " Found:\n" + _existingDialogsShowingStatusEntity);
        }
        // id plus 22 checksum columns gives the capacity of 23. The order of puts does not affect
        // the comparison, since the columns are keyed by name.
        final HashMap<String, g1.d_2.a_2> _columnsChecksumEntity = new HashMap<String, g1.d_2.a_2>(23);
        _columnsChecksumEntity.put("id", new g1.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsChecksumEntity.put("social_media_checksum", new g1.d_2.a_2("social_media_checksum", "TEXT", false, 0, null, 1));
        _columnsChecksumEntity.put("weight_units_checksum", new g1.d_2.a_2("weight_units_checksum", "TEXT", false, 0, null, 1));
        _columnsChecksumEntity.put("invoice_statuses_checksum", new g1.d_2.a_2("invoice_statuses_checksum", "TEXT", false, 0, null, 1));
        _columnsChecksumEntity.put("tracking_statuses_checksum", new g1.d_2.a_2("tracking_statuses_checksum", "TEXT", false, 0, null, 1));
        _columnsChecksumEntity.put("payment_methods_checksum", new g1.d_2.a_2("payment_methods_checksum", "TEXT", false, 0, null, 1));
        _columnsChecksumEntity.put("plans_checksum", new g1.d_2.a_2("plans_checksum", "TEXT", false, 0, null, 1));
        _columnsChecksumEntity.put("charge_packages_checksum", new g1.d_2.a_2("charge_packages_checksum", "TEXT", false, 0, null, 1));
        _columnsChecksumEntity.put("banks_checksum", new g1.d_2.a_2("banks_checksum", "TEXT", false, 0, null, 1));
        _columnsChecksumEntity.put("payment_gateway_checksum", new g1.d_2.a_2("payment_gateway_checksum", "TEXT", false, 0, null, 1));
        _columnsChecksumEntity.put("accounting_filter_checksum", new g1.d_2.a_2("accounting_filter_checksum", "TEXT", false, 0, null, 1));
        _columnsChecksumEntity.put("about_us_checksum", new g1.d_2.a_2("about_us_checksum", "TEXT", false, 0, null, 1));
        _columnsChecksumEntity.put("invoice_type_checksum", new g1.d_2.a_2("invoice_type_checksum", "TEXT", false, 0, null, 1));
        _columnsChecksumEntity.put("product_type_checksum", new g1.d_2.a_2("product_type_checksum", "TEXT", false, 0, null, 1));
        _columnsChecksumEntity.put("sort_invoice_checksum", new g1.d_2.a_2("sort_invoice_checksum", "TEXT", false, 0, null, 1));
        _columnsChecksumEntity.put("ticket_upload_file_setting_checksum", new g1.d_2.a_2("ticket_upload_file_setting_checksum", "TEXT", false, 0, null, 1));
        _columnsChecksumEntity.put("image_product_upload_setting_checksum", new g1.d_2.a_2("image_product_upload_setting_checksum", "TEXT", false, 0, null, 1));
        _columnsChecksumEntity.put("general_upload_setting_checksum", new g1.d_2.a_2("general_upload_setting_checksum", "TEXT", false, 0, null, 1));
        _columnsChecksumEntity.put("sort_product_checksum", new g1.d_2.a_2("sort_product_checksum", "TEXT", false, 0, null, 1));
        _columnsChecksumEntity.put("tooltips_checksum", new g1.d_2.a_2("tooltips_checksum", "TEXT", false, 0, null, 1));
        _columnsChecksumEntity.put("stock_statuses_checksum", new g1.d_2.a_2("stock_statuses_checksum", "TEXT", false, 0, null, 1));
        _columnsChecksumEntity.put("plan_feature_popups_checksum", new g1.d_2.a_2("plan_feature_popups_checksum", "TEXT", false, 0, null, 1));
        _columnsChecksumEntity.put("image_reference_checksum", new g1.d_2.a_2("image_reference_checksum", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysChecksumEntity = new HashSet(0);
        final HashSet<g1.d_2.d_3> _indicesChecksumEntity = new HashSet<g1.d_2.d_3>(0);
        final g1.d_2 _infoChecksumEntity = new g1.d_2("checksum", _columnsChecksumEntity, _foreignKeysChecksumEntity, _indicesChecksumEntity);
        final g1.d_2 _existingChecksumEntity = g1.d_2.a(_db, "checksum");
        if (!_infoChecksumEntity.equals(_existingChecksumEntity)) {
          return new e1.w_2.b_2(false, "checksum(com.evredex.android.database.entities.ChecksumEntity).\n"
                  + " Expected:\n" + _infoChecksumEntity + "\n"
                  + " Found:\n" + _existingChecksumEntity);
        }
        // costPerMonth here sits beside cost_per_month_title. Both spellings are real column names
        // and must be kept as written.
        final HashMap<String, g1.d_2.a_2> _columnsPlanDurationInfoEntity = new HashMap<String, g1.d_2.a_2>(7);
        _columnsPlanDurationInfoEntity.put("row_id", new g1.d_2.a_2("row_id", "INTEGER", true, 1, null, 1));
        _columnsPlanDurationInfoEntity.put("plan_id", new g1.d_2.a_2("plan_id", "INTEGER", true, 0, null, 1));
        _columnsPlanDurationInfoEntity.put("cost_per_month_title", new g1.d_2.a_2("cost_per_month_title", "TEXT", false, 0, null, 1));
        _columnsPlanDurationInfoEntity.put("price_unit_title", new g1.d_2.a_2("price_unit_title", "TEXT", false, 0, null, 1));
        _columnsPlanDurationInfoEntity.put("image", new g1.d_2.a_2("image", "TEXT", false, 0, null, 1));
        _columnsPlanDurationInfoEntity.put("costPerMonth", new g1.d_2.a_2("costPerMonth", "TEXT", false, 0, null, 1));
        _columnsPlanDurationInfoEntity.put("title", new g1.d_2.a_2("title", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysPlanDurationInfoEntity = new HashSet(0);
        final HashSet<g1.d_2.d_3> _indicesPlanDurationInfoEntity = new HashSet<g1.d_2.d_3>(0);
        final g1.d_2 _infoPlanDurationInfoEntity = new g1.d_2("planDurationsInfo", _columnsPlanDurationInfoEntity, _foreignKeysPlanDurationInfoEntity, _indicesPlanDurationInfoEntity);
        final g1.d_2 _existingPlanDurationInfoEntity = g1.d_2.a(_db, "planDurationsInfo");
        if (!_infoPlanDurationInfoEntity.equals(_existingPlanDurationInfoEntity)) {
          return new e1.w_2.b_2(false, "planDurationsInfo(com.evredex.android.database.entities.PlanDurationInfoEntity).\n"
                  + " Expected:\n" + _infoPlanDurationInfoEntity + "\n"
                  + " Found:\n" + _existingPlanDurationInfoEntity);
        }
        // Ten columns: row_id, id and plan_id are NOT NULL, and the seven display strings are
        // nullable.
        final HashMap<String, g1.d_2.a_2> _columnsPlanDurationEntity = new HashMap<String, g1.d_2.a_2>(10);
        _columnsPlanDurationEntity.put("row_id", new g1.d_2.a_2("row_id", "INTEGER", true, 1, null, 1));
        _columnsPlanDurationEntity.put("id", new g1.d_2.a_2("id", "INTEGER", true, 0, null, 1));
        _columnsPlanDurationEntity.put("plan_id", new g1.d_2.a_2("plan_id", "INTEGER", true, 0, null, 1));
        _columnsPlanDurationEntity.put("title_unit_price", new g1.d_2.a_2("title_unit_price", "TEXT", false, 0, null, 1));
        _columnsPlanDurationEntity.put("title_discount", new g1.d_2.a_2("title_discount", "TEXT", false, 0, null, 1));
        _columnsPlanDurationEntity.put("price", new g1.d_2.a_2("price", "TEXT", false, 0, null, 1));
        _columnsPlanDurationEntity.put("old_price", new g1.d_2.a_2("old_price", "TEXT", false, 0, null, 1));
        _columnsPlanDurationEntity.put("button_text", new g1.d_2.a_2("button_text", "TEXT", false, 0, null, 1));
        _columnsPlanDurationEntity.put("title", new g1.d_2.a_2("title", "TEXT", false, 0, null, 1));
        _columnsPlanDurationEntity.put("icon", new g1.d_2.a_2("icon", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysPlanDurationEntity = new HashSet(0);
        final HashSet<g1.d_2.d_3> _indicesPlanDurationEntity = new HashSet<g1.d_2.d_3>(0);
        final g1.d_2 _infoPlanDurationEntity = new g1.d_2("planDurations", _columnsPlanDurationEntity, _foreignKeysPlanDurationEntity, _indicesPlanDurationEntity);
        final g1.d_2 _existingPlanDurationEntity = g1.d_2.a(_db, "planDurations");
        if (!_infoPlanDurationEntity.equals(_existingPlanDurationEntity)) {
          return new e1.w_2.b_2(false, "planDurations(com.evredex.android.database.entities.PlanDurationEntity).\n"
                  + " Expected:\n" + _infoPlanDurationEntity + "\n"
                  + " Found:\n" + _existingPlanDurationEntity);
        }
        final HashMap<String, g1.d_2.a_2> _columnsPlanFeatureEntity = new HashMap<String, g1.d_2.a_2>(4);
        _columnsPlanFeatureEntity.put("row_id", new g1.d_2.a_2("row_id", "INTEGER", true, 1, null, 1));
        _columnsPlanFeatureEntity.put("plan_id", new g1.d_2.a_2("plan_id", "INTEGER", true, 0, null, 1));
        _columnsPlanFeatureEntity.put("title", new g1.d_2.a_2("title", "TEXT", false, 0, null, 1));
        _columnsPlanFeatureEntity.put("is_available", new g1.d_2.a_2("is_available", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysPlanFeatureEntity = new HashSet(0);
        final HashSet<g1.d_2.d_3> _indicesPlanFeatureEntity = new HashSet<g1.d_2.d_3>(0);
        final g1.d_2 _infoPlanFeatureEntity = new g1.d_2("planFeatures", _columnsPlanFeatureEntity, _foreignKeysPlanFeatureEntity, _indicesPlanFeatureEntity);
        final g1.d_2 _existingPlanFeatureEntity = g1.d_2.a(_db, "planFeatures");
        if (!_infoPlanFeatureEntity.equals(_existingPlanFeatureEntity)) {
          return new e1.w_2.b_2(false, "planFeatures(com.evredex.android.database.entities.PlanFeatureEntity).\n"
                  + " Expected:\n" + _infoPlanFeatureEntity + "\n"
                  + " Found:\n" + _existingPlanFeatureEntity);
        }
        // max_allow_invoice_count is expected as nullable TEXT in this table. Expecting INTEGER
        // here would make the check fail against the CREATE statement.
        final HashMap<String, g1.d_2.a_2> _columnsPlanLimitationEntity = new HashMap<String, g1.d_2.a_2>(5);
        _columnsPlanLimitationEntity.put("row_id", new g1.d_2.a_2("row_id", "INTEGER", true, 1, null, 1));
        _columnsPlanLimitationEntity.put("plan_id", new g1.d_2.a_2("plan_id", "INTEGER", true, 0, null, 1));
        _columnsPlanLimitationEntity.put("max_allow_invoice_count", new g1.d_2.a_2("max_allow_invoice_count", "TEXT", false, 0, null, 1));
        _columnsPlanLimitationEntity.put("un_limited", new g1.d_2.a_2("un_limited", "INTEGER", true, 0, null, 1));
        _columnsPlanLimitationEntity.put("title", new g1.d_2.a_2("title", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysPlanLimitationEntity = new HashSet(0);
        final HashSet<g1.d_2.d_3> _indicesPlanLimitationEntity = new HashSet<g1.d_2.d_3>(0);
        final g1.d_2 _infoPlanLimitationEntity = new g1.d_2("planLimitation", _columnsPlanLimitationEntity, _foreignKeysPlanLimitationEntity, _indicesPlanLimitationEntity);
        final g1.d_2 _existingPlanLimitationEntity = g1.d_2.a(_db, "planLimitation");
        if (!_infoPlanLimitationEntity.equals(_existingPlanLimitationEntity)) {
          return new e1.w_2.b_2(false, "planLimitation(com.evredex.android.database.entities.PlanLimitationEntity).\n"
                  + " Expected:\n" + _infoPlanLimitationEntity + "\n"
                  + " Found:\n" + _existingPlanLimitationEntity);
        }
        // The capacity of 19 matches the 19 puts below: three NOT NULL integer columns and sixteen
        // nullable TEXT columns.
        final HashMap<String, g1.d_2.a_2> _columnsPlanDurationInvoiceEntity = new HashMap<String, g1.d_2.a_2>(19);
        _columnsPlanDurationInvoiceEntity.put("row_id", new g1.d_2.a_2("row_id", "INTEGER", true, 1, null, 1));
        _columnsPlanDurationInvoiceEntity.put("id", new g1.d_2.a_2("id", "INTEGER", true, 0, null, 1));
        _columnsPlanDurationInvoiceEntity.put("plan_duration_id", new g1.d_2.a_2("plan_duration_id", "INTEGER", true, 0, null, 1));
        _columnsPlanDurationInvoiceEntity.put("title", new g1.d_2.a_2("title", "TEXT", false, 0, null, 1));
        _columnsPlanDurationInvoiceEntity.put("sub_title", new g1.d_2.a_2("sub_title", "TEXT", false, 0, null, 1));
        _columnsPlanDurationInvoiceEntity.put("per_month_price_title", new g1.d_2.a_2("per_month_price_title", "TEXT", false, 0, null, 1));
        _columnsPlanDurationInvoiceEntity.put("per_month_price", new g1.d_2.a_2("per_month_price", "TEXT", false, 0, null, 1));
        _columnsPlanDurationInvoiceEntity.put("per_month_old_price", new g1.d_2.a_2("per_month_old_price", "TEXT", false, 0, null, 1));
        _columnsPlanDurationInvoiceEntity.put("price", new g1.d_2.a_2("price", "TEXT", false, 0, null, 1));
        _columnsPlanDurationInvoiceEntity.put("old_price", new g1.d_2.a_2("old_price", "TEXT", false, 0, null, 1));
        _columnsPlanDurationInvoiceEntity.put("unit_price_title", new g1.d_2.a_2("unit_price_title", "TEXT", false, 0, null, 1));
        _columnsPlanDurationInvoiceEntity.put("monthly_unit_price_title", new g1.d_2.a_2("monthly_unit_price_title", "TEXT", false, 0, null, 1));
        _columnsPlanDurationInvoiceEntity.put("button_text", new g1.d_2.a_2("button_text", "TEXT", false, 0, null, 1));
        _columnsPlanDurationInvoiceEntity.put("discount_title", new g1.d_2.a_2("discount_title", "TEXT", false, 0, null, 1));
        _columnsPlanDurationInvoiceEntity.put("discount_button_title", new g1.d_2.a_2("discount_button_title", "TEXT", false, 0, null, 1));
        _columnsPlanDurationInvoiceEntity.put("price_final_title", new g1.d_2.a_2("price_final_title", "TEXT", false, 0, null, 1));
        _columnsPlanDurationInvoiceEntity.put("background_color", new g1.d_2.a_2("background_color", "TEXT", false, 0, null, 1));
        _columnsPlanDurationInvoiceEntity.put("background_image", new g1.d_2.a_2("background_image", "TEXT", false, 0, null, 1));
        _columnsPlanDurationInvoiceEntity.put("discount_icon", new g1.d_2.a_2("discount_icon", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysPlanDurationInvoiceEntity = new HashSet(0);
        final HashSet<g1.d_2.d_3> _indicesPlanDurationInvoiceEntity = new HashSet<g1.d_2.d_3>(0);
        final g1.d_2 _infoPlanDurationInvoiceEntity = new g1.d_2("planDurationInvoice", _columnsPlanDurationInvoiceEntity, _foreignKeysPlanDurationInvoiceEntity, _indicesPlanDurationInvoiceEntity);
        final g1.d_2 _existingPlanDurationInvoiceEntity = g1.d_2.a(_db, "planDurationInvoice");
        if (!_infoPlanDurationInvoiceEntity.equals(_existingPlanDurationInvoiceEntity)) {
          return new e1.w_2.b_2(false, "planDurationInvoice(com.evredex.android.database.entities.PlanDurationInvoiceEntity).\n"
                  + " Expected:\n" + _infoPlanDurationInvoiceEntity + "\n"
                  + " Found:\n" + _existingPlanDurationInvoiceEntity);
        }
        final HashMap<String, g1.d_2.a_2> _columnsGeneralUploadSettingsEntity = new HashMap<String, g1.d_2.a_2>(4);
        _columnsGeneralUploadSettingsEntity.put("id", new g1.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsGeneralUploadSettingsEntity.put("volume", new g1.d_2.a_2("volume", "REAL", true, 0, null, 1));
        _columnsGeneralUploadSettingsEntity.put("format", new g1.d_2.a_2("format", "TEXT", false, 0, null, 1));
        _columnsGeneralUploadSettingsEntity.put("count", new g1.d_2.a_2("count", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysGeneralUploadSettingsEntity = new HashSet(0);
        final HashSet<g1.d_2.d_3> _indicesGeneralUploadSettingsEntity = new HashSet<g1.d_2.d_3>(0);
        final g1.d_2 _infoGeneralUploadSettingsEntity = new g1.d_2("generalUploadSettings", _columnsGeneralUploadSettingsEntity, _foreignKeysGeneralUploadSettingsEntity, _indicesGeneralUploadSettingsEntity);
        final g1.d_2 _existingGeneralUploadSettingsEntity = g1.d_2.a(_db, "generalUploadSettings");
        if (!_infoGeneralUploadSettingsEntity.equals(_existingGeneralUploadSettingsEntity)) {
          return new e1.w_2.b_2(false, "generalUploadSettings(com.evredex.android.database.entities.GeneralUploadSettingsEntity).\n"
                  + " Expected:\n" + _infoGeneralUploadSettingsEntity + "\n"
                  + " Found:\n" + _existingGeneralUploadSettingsEntity);
        }
        // Here max_allow_invoice_count is INTEGER and NOT NULL, unlike the planLimitation column
        // of the same name.
        final HashMap<String, g1.d_2.a_2> _columnsUserPlanInvoiceEntity = new HashMap<String, g1.d_2.a_2>(10);
        _columnsUserPlanInvoiceEntity.put("row_id", new g1.d_2.a_2("row_id", "INTEGER", true, 1, null, 1));
        _columnsUserPlanInvoiceEntity.put("id", new g1.d_2.a_2("id", "INTEGER", true, 0, null, 1));
        _columnsUserPlanInvoiceEntity.put("plan_title", new g1.d_2.a_2("plan_title", "TEXT", false, 0, null, 1));
        _columnsUserPlanInvoiceEntity.put("plan_duration_title", new g1.d_2.a_2("plan_duration_title", "TEXT", false, 0, null, 1));
        _columnsUserPlanInvoiceEntity.put("max_allow_invoice_count", new g1.d_2.a_2("max_allow_invoice_count", "INTEGER", true, 0, null, 1));
        _columnsUserPlanInvoiceEntity.put("is_unlimited", new g1.d_2.a_2("is_unlimited", "INTEGER", true, 0, null, 1));
        _columnsUserPlanInvoiceEntity.put("total_plan_days", new g1.d_2.a_2("total_plan_days", "INTEGER", true, 0, null, 1));
        _columnsUserPlanInvoiceEntity.put("remaining_days_count", new g1.d_2.a_2("remaining_days_count", "INTEGER", true, 0, null, 1));
        _columnsUserPlanInvoiceEntity.put("remaining_invoice_count", new g1.d_2.a_2("remaining_invoice_count", "INTEGER", true, 0, null, 1));
        _columnsUserPlanInvoiceEntity.put("is_trial", new g1.d_2.a_2("is_trial", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysUserPlanInvoiceEntity = new HashSet(0);
        final HashSet<g1.d_2.d_3> _indicesUserPlanInvoiceEntity = new HashSet<g1.d_2.d_3>(0);
        final g1.d_2 _infoUserPlanInvoiceEntity = new g1.d_2("userPlanInvoice", _columnsUserPlanInvoiceEntity, _foreignKeysUserPlanInvoiceEntity, _indicesUserPlanInvoiceEntity);
        final g1.d_2 _existingUserPlanInvoiceEntity = g1.d_2.a(_db, "userPlanInvoice");
        if (!_infoUserPlanInvoiceEntity.equals(_existingUserPlanInvoiceEntity)) {
          return new e1.w_2.b_2(false, "userPlanInvoice(com.evredex.android.database.entities.UserPlanInvoiceEntity).\n"
                  + " Expected:\n" + _infoUserPlanInvoiceEntity + "\n"
                  + " Found:\n" + _existingUserPlanInvoiceEntity);
        }
        // Only row_id and a nullable type. Repeated types are not prevented by the schema.
        final HashMap<String, g1.d_2.a_2> _columnsUserActiveFeaturesEntity = new HashMap<String, g1.d_2.a_2>(2);
        _columnsUserActiveFeaturesEntity.put("row_id", new g1.d_2.a_2("row_id", "INTEGER", true, 1, null, 1));
        _columnsUserActiveFeaturesEntity.put("type", new g1.d_2.a_2("type", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysUserActiveFeaturesEntity = new HashSet(0);
        final HashSet<g1.d_2.d_3> _indicesUserActiveFeaturesEntity = new HashSet<g1.d_2.d_3>(0);
        final g1.d_2 _infoUserActiveFeaturesEntity = new g1.d_2("userActiveFeatures", _columnsUserActiveFeaturesEntity, _foreignKeysUserActiveFeaturesEntity, _indicesUserActiveFeaturesEntity);
        final g1.d_2 _existingUserActiveFeaturesEntity = g1.d_2.a(_db, "userActiveFeatures");
        if (!_infoUserActiveFeaturesEntity.equals(_existingUserActiveFeaturesEntity)) {
          return new e1.w_2.b_2(false, "userActiveFeatures(com.evredex.android.database.entities.UserActiveFeaturesEntity).\n"
                  + " Expected:\n" + _infoUserActiveFeaturesEntity + "\n"
                  + " Found:\n" + _existingUserActiveFeaturesEntity);
        }
        // Three NOT NULL integer columns and three nullable TEXT columns, matching the CREATE
        // statement for this table.
        final HashMap<String, g1.d_2.a_2> _columnsBehSiteGeneralSettingEntity = new HashMap<String, g1.d_2.a_2>(7);
        _columnsBehSiteGeneralSettingEntity.put("row_id", new g1.d_2.a_2("row_id", "INTEGER", true, 1, null, 1));
        _columnsBehSiteGeneralSettingEntity.put("beh_site_pending", new g1.d_2.a_2("beh_site_pending", "INTEGER", true, 0, null, 1));
        _columnsBehSiteGeneralSettingEntity.put("beh_site_active", new g1.d_2.a_2("beh_site_active", "INTEGER", true, 0, null, 1));
        _columnsBehSiteGeneralSettingEntity.put("is_beh_site_register", new g1.d_2.a_2("is_beh_site_register", "INTEGER", true, 0, null, 1));
        _columnsBehSiteGeneralSettingEntity.put("beh_site_sub_domain", new g1.d_2.a_2("beh_site_sub_domain", "TEXT", false, 0, null, 1));
        _columnsBehSiteGeneralSettingEntity.put("beh_site_url", new g1.d_2.a_2("beh_site_url", "TEXT", false, 0, null, 1));
        _columnsBehSiteGeneralSettingEntity.put("beh_site_base_url", new g1.d_2.a_2("beh_site_base_url", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysBehSiteGeneralSettingEntity = new HashSet(0);
        final HashSet<g1.d_2.d_3> _indicesBehSiteGeneralSettingEntity = new HashSet<g1.d_2.d_3>(0);
        final g1.d_2 _infoBehSiteGeneralSettingEntity = new g1.d_2("behSiteGeneralSetting", _columnsBehSiteGeneralSettingEntity, _foreignKeysBehSiteGeneralSettingEntity, _indicesBehSiteGeneralSettingEntity);
        final g1.d_2 _existingBehSiteGeneralSettingEntity = g1.d_2.a(_db, "behSiteGeneralSetting");
        if (!_infoBehSiteGeneralSettingEntity.equals(_existingBehSiteGeneralSettingEntity)) {
          return new e1.w_2.b_2(false, "behSiteGeneralSetting(com.evredex.android.database.entities.BehSiteGeneralSettingEntity).\n"
                  + " Expected:\n" + _infoBehSiteGeneralSettingEntity + "\n"
                  + " Found:\n" + _existingBehSiteGeneralSettingEntity);
        }
        final HashMap<String, g1.d_2.a_2> _columnsStockStatusEntity = new HashMap<String, g1.d_2.a_2>(3);
        _columnsStockStatusEntity.put("row_id", new g1.d_2.a_2("row_id", "INTEGER", true, 1, null, 1));
        _columnsStockStatusEntity.put("id", new g1.d_2.a_2("id", "INTEGER", true, 0, null, 1));
        _columnsStockStatusEntity.put("title", new g1.d_2.a_2("title", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysStockStatusEntity = new HashSet(0);
        final HashSet<g1.d_2.d_3> _indicesStockStatusEntity = new HashSet<g1.d_2.d_3>(0);
        final g1.d_2 _infoStockStatusEntity = new g1.d_2("stockStatus", _columnsStockStatusEntity, _foreignKeysStockStatusEntity, _indicesStockStatusEntity);
        final g1.d_2 _existingStockStatusEntity = g1.d_2.a(_db, "stockStatus");
        if (!_infoStockStatusEntity.equals(_existingStockStatusEntity)) {
          return new e1.w_2.b_2(false, "stockStatus(com.evredex.android.database.entities.StockStatusEntity).\n"
                  + " Expected:\n" + _infoStockStatusEntity + "\n"
                  + " Found:\n" + _existingStockStatusEntity);
        }
        // closeable is NOT NULL, while description, title and type may be null.
        final HashMap<String, g1.d_2.a_2> _columnsTooltipEntity = new HashMap<String, g1.d_2.a_2>(5);
        _columnsTooltipEntity.put("id", new g1.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsTooltipEntity.put("closeable", new g1.d_2.a_2("closeable", "INTEGER", true, 0, null, 1));
        _columnsTooltipEntity.put("description", new g1.d_2.a_2("description", "TEXT", false, 0, null, 1));
        _columnsTooltipEntity.put("title", new g1.d_2.a_2("title", "TEXT", false, 0, null, 1));
        _columnsTooltipEntity.put("type", new g1.d_2.a_2("type", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysTooltipEntity = new HashSet(0);
        final HashSet<g1.d_2.d_3> _indicesTooltipEntity = new HashSet<g1.d_2.d_3>(0);
        final g1.d_2 _infoTooltipEntity = new g1.d_2("tooltips", _columnsTooltipEntity, _foreignKeysTooltipEntity, _indicesTooltipEntity);
        final g1.d_2 _existingTooltipEntity = g1.d_2.a(_db, "tooltips");
        if (!_infoTooltipEntity.equals(_existingTooltipEntity)) {
          return new e1.w_2.b_2(false, "tooltips(com.evredex.android.database.entities.TooltipEntity).\n"
                  + " Expected:\n" + _infoTooltipEntity + "\n"
                  + " Found:\n" + _existingTooltipEntity);
        }
        // The map is named after the class given in the failure message, but it describes the
        // planFeaturesPopup table. The name passed to g1.d_2 below is what ties it to that table.
        final HashMap<String, g1.d_2.a_2> _columnsCustomDialogModelEntity = new HashMap<String, g1.d_2.a_2>(10);
        _columnsCustomDialogModelEntity.put("id", new g1.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsCustomDialogModelEntity.put("type", new g1.d_2.a_2("type", "TEXT", false, 0, null, 1));
        _columnsCustomDialogModelEntity.put("image_url", new g1.d_2.a_2("image_url", "TEXT", false, 0, null, 1));
        _columnsCustomDialogModelEntity.put("description", new g1.d_2.a_2("description", "TEXT", false, 0, null, 1));
        _columnsCustomDialogModelEntity.put("title", new g1.d_2.a_2("title", "TEXT", false, 0, null, 1));
        _columnsCustomDialogModelEntity.put("btn_text", new g1.d_2.a_2("btn_text", "TEXT", false, 0, null, 1));
        _columnsCustomDialogModelEntity.put("btn_text_color", new g1.d_2.a_2("btn_text_color", "TEXT", false, 0, null, 1));
        _columnsCustomDialogModelEntity.put("btn_background_color", new g1.d_2.a_2("btn_background_color", "TEXT", false, 0, null, 1));
        _columnsCustomDialogModelEntity.put("sub_description", new g1.d_2.a_2("sub_description", "TEXT", false, 0, null, 1));
        _columnsCustomDialogModelEntity.put("redirect_url", new g1.d_2.a_2("redirect_url", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysCustomDialogModelEntity = new HashSet(0);
        final HashSet<g1.d_2.d_3> _indicesCustomDialogModelEntity = new HashSet<g1.d_2.d_3>(0);
        final g1.d_2 _infoCustomDialogModelEntity = new g1.d_2("planFeaturesPopup", _columnsCustomDialogModelEntity, _foreignKeysCustomDialogModelEntity, _indicesCustomDialogModelEntity);
        final g1.d_2 _existingCustomDialogModelEntity = g1.d_2.a(_db, "planFeaturesPopup");
        if (!_infoCustomDialogModelEntity.equals(_existingCustomDialogModelEntity)) {
          // This message names a class from the model package rather than the entities package
          // used by every other table.
          return new e1.w_2.b_2(false, "planFeaturesPopup(com.evredex.android.model.CustomDialogModelEntity).\n"
                  + " Expected:\n" + _infoCustomDialogModelEntity + "\n"
                  + " Found:\n" + _existingCustomDialogModelEntity);
        }
        // Two columns, both NOT NULL: the id key and the reservation flag.
        final HashMap<String, g1.d_2.a_2> _columnsPlanReservationStatusEntity = new HashMap<String, g1.d_2.a_2>(2);
        _columnsPlanReservationStatusEntity.put("id", new g1.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsPlanReservationStatusEntity.put("has_plan_reservations", new g1.d_2.a_2("has_plan_reservations", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysPlanReservationStatusEntity = new HashSet(0);
        final HashSet<g1.d_2.d_3> _indicesPlanReservationStatusEntity = new HashSet<g1.d_2.d_3>(0);
        final g1.d_2 _infoPlanReservationStatusEntity = new g1.d_2("planReservationStatus", _columnsPlanReservationStatusEntity, _foreignKeysPlanReservationStatusEntity, _indicesPlanReservationStatusEntity);
        final g1.d_2 _existingPlanReservationStatusEntity = g1.d_2.a(_db, "planReservationStatus");
        if (!_infoPlanReservationStatusEntity.equals(_existingPlanReservationStatusEntity)) {
          return new e1.w_2.b_2(false, "planReservationStatus(com.evredex.android.database.entities.PlanReservationStatusEntity).\n"
                  + " Expected:\n" + _infoPlanReservationStatusEntity + "\n"
                  + " Found:\n" + _existingPlanReservationStatusEntity);
        }
        // The three size columns are expected NOT NULL and convertible_formats nullable, as in the
        // CREATE statement.
        final HashMap<String, g1.d_2.a_2> _columnsImageReferenceEntity = new HashMap<String, g1.d_2.a_2>(5);
        _columnsImageReferenceEntity.put("row_id", new g1.d_2.a_2("row_id", "INTEGER", true, 1, null, 1));
        _columnsImageReferenceEntity.put("product_image_size", new g1.d_2.a_2("product_image_size", "INTEGER", true, 0, null, 1));
        _columnsImageReferenceEntity.put("general_image_size", new g1.d_2.a_2("general_image_size", "INTEGER", true, 0, null, 1));
        _columnsImageReferenceEntity.put("shop_logo_size", new g1.d_2.a_2("shop_logo_size", "INTEGER", true, 0, null, 1));
        _columnsImageReferenceEntity.put("convertible_formats", new g1.d_2.a_2("convertible_formats", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysImageReferenceEntity = new HashSet(0);
        final HashSet<g1.d_2.d_3> _indicesImageReferenceEntity = new HashSet<g1.d_2.d_3>(0);
        final g1.d_2 _infoImageReferenceEntity = new g1.d_2("imageReference", _columnsImageReferenceEntity, _foreignKeysImageReferenceEntity, _indicesImageReferenceEntity);
        final g1.d_2 _existingImageReferenceEntity = g1.d_2.a(_db, "imageReference");
        if (!_infoImageReferenceEntity.equals(_existingImageReferenceEntity)) {
          return new e1.w_2.b_2(false, "imageReference(com.evredex.android.database.entities.ImageReferenceEntity).\n"
                  + " Expected:\n" + _infoImageReferenceEntity + "\n"
                  + " Found:\n" + _existingImageReferenceEntity);
        }
        // Reached only when all 35 tables matched. room_master_table itself is never compared.
        return new e1.w_2.b_2(true, null);
      }
    }, "1b35a9f1ab3b8fb6f2e1044d51520d43", "e26f0285944ae97e7c090dcf6afc978e");
    // The configuration's context and name feed the object built below. Only the context is
    // checked for null.
    final Context _context = _configuration.b;
    final String _name = _configuration.c;
    // Fails before anything is built. With a null context, the return on the last line would never
    // be reached anyway.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The open callback built above travels inside this object, so the CREATE, DROP and check
    // steps are not run here but only through it.
    final i1.b_2.b_3 _sqliteConfig = new i1.b_2.b_3(_context, _name, _openCallback, false);
    // Building the returned object is left to the configuration's own a field.
    return _configuration.a.a(_sqliteConfig);
  }

  /**
   * Returns an empty list.
   */
  @Override
  public final List f() {
    // Arrays.asList over a zero-length array gives a fixed-size list: calling add or remove on it
    // throws UnsupportedOperationException.
    return Arrays.asList(new f1.b_2[0]);
  }

  /**
   * Returns an empty set.
   */
  @Override
  public final Set<Class<? extends f1.a_2>> g() {
    // A new HashSet on every call, so a caller that adds to it does not affect later calls.
    return new HashSet<Class<? extends f1.a_2>>();
  }

  /**
   * Maps each of the 35 DAO interfaces to an empty list. A DAO getter added without an entry here
   * is left out of this map.
   */
  @Override
  public final Map<Class<?>, List<Class<?>>> h() {
    // The map itself is a new mutable HashMap per call, but every value is
    // Collections.emptyList(), which throws on any attempt to add.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Keys are the DAO interface classes, not the implementation classes held in the fields, and
    // some interfaces come from the dao package rather than app.checksum.
    _typeConvertersMap.put(ProductImageUploadSettingsDao.class, Collections.emptyList());
    _typeConvertersMap.put(UserActiveFeatureDao.class, Collections.emptyList());
    _typeConvertersMap.put(StockStatusDao.class, Collections.emptyList());
    _typeConvertersMap.put(ImageReferenceDao.class, Collections.emptyList());
    _typeConvertersMap.put(BehSiteGeneralSettingDao.class, Collections.emptyList());
    _typeConvertersMap.put(UserPlanInvoiceDao.class, Collections.emptyList());
    _typeConvertersMap.put(GeneralUploadSettingsDao.class, Collections.emptyList());
    _typeConvertersMap.put(PlanDurationInfoDao.class, Collections.emptyList());
    _typeConvertersMap.put(PlanDurationInvoiceDao.class, Collections.emptyList());
    _typeConvertersMap.put(PlanDurationDao.class, Collections.emptyList());
    _typeConvertersMap.put(PlanLimitationDao.class, Collections.emptyList());
    _typeConvertersMap.put(PlanFeatureDao.class, Collections.emptyList());
    _typeConvertersMap.put(SocialMediaDao.class, Collections.emptyList());
    _typeConvertersMap.put(TooltipShowingStatusDao.class, Collections.emptyList());
    _typeConvertersMap.put(DialogShowingStatusDao.class, Collections.emptyList());
    _typeConvertersMap.put(TooltipDao.class, Collections.emptyList());
    _typeConvertersMap.put(SortProductDao.class, Collections.emptyList());
    _typeConvertersMap.put(SortInvoiceDao.class, Collections.emptyList());
    _typeConvertersMap.put(ProductTypeDao.class, Collections.emptyList());
    _typeConvertersMap.put(InvoiceTypeDao.class, Collections.emptyList());
    _typeConvertersMap.put(AboutUsDao.class, Collections.emptyList());
    _typeConvertersMap.put(AboutUsSocialDao.class, Collections.emptyList());
    _typeConvertersMap.put(BankDao.class, Collections.emptyList());
    _typeConvertersMap.put(PlanDao.class, Collections.emptyList());
    _typeConvertersMap.put(AccountingFilterDao.class, Collections.emptyList());
    _typeConvertersMap.put(PaymentGatewayDao.class, Collections.emptyList());
    _typeConvertersMap.put(ChargePackageDao.class, Collections.emptyList());
    _typeConvertersMap.put(UnitDao.class, Collections.emptyList());
    _typeConvertersMap.put(InvoiceStatusDao.class, Collections.emptyList());
    _typeConvertersMap.put(TrackingStatusDao.class, Collections.emptyList());
    _typeConvertersMap.put(PaymentMethodDao.class, Collections.emptyList());
    _typeConvertersMap.put(ChecksumDao.class, Collections.emptyList());
    _typeConvertersMap.put(PlanFeaturesPopupDao.class, Collections.emptyList());
    _typeConvertersMap.put(TicketUploadFileSettingsDao.class, Collections.emptyList());
    _typeConvertersMap.put(PlanReservationStatusDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  /**
   * Every getter below follows the same double-checked pattern, and each field holds one shared
   * DAO for the lifetime of this database object. Repeat calls from any thread return the same
   * instance.
   */
  @Override
  public final AboutUsDao getAboutUsDao() {
    // Fast path without a lock. It is correct only because the field is volatile.
    if (_aboutUsDao != null) {
      return _aboutUsDao;
    } else {
      // The lock is this database object, so all 35 getters share one monitor. First-time creation
      // of different DAOs is serialized, but later calls never take the lock.
      synchronized(this) {
        // The second null check is needed: two threads can both pass the unlocked check, and
        // without it the second would replace the instance the first already returned.
        if(_aboutUsDao == null) {
          _aboutUsDao = new AboutUsDaoImpl(this);
        }
        // Returned from inside the lock, so a thread that did not create the instance still sees
        // the one that was built.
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
   * The field is declared as UnitDaoImpl from the dao package, while the returned type is UnitDao
   * from app.checksum. The getter compiles only while the former implements the latter.
   */
  @Override
  public final UnitDao getUnitDao() {
    if (_unitDao != null) {
      return _unitDao;
    } else {
      synchronized(this) {
        if(_unitDao == null) {
          _unitDao = new UnitDaoImpl(this);
        }
        return _unitDao;
      }
    }
  }

  @Override
  public final AccountingFilterDao getAccountingFilterDao() {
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

  @Override
  public final SortInvoiceDao getSortInvoiceDao() {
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

  @Override
  public final TicketUploadFileSettingsDao getTicketUploadFileSettingsDao() {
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

  @Override
  public final ProductImageUploadSettingsDao getProductImageUploadSettingsDao() {
    if (_productImageUploadSettingsDao != null) {
      return _productImageUploadSettingsDao;
    } else {
      synchronized(this) {
        if(_productImageUploadSettingsDao == null) {
          _productImageUploadSettingsDao = new ProductImageUploadSettingsDaoImpl(this);
        }
        return _productImageUploadSettingsDao;
      }
    }
  }

  @Override
  public final TooltipShowingStatusDao getTooltipShowingStatusDao() {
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
   * The field and constructor use DialogShowingStatusDao2, while the getter returns
   * DialogShowingStatusDao. The same pairing holds for PlanLimitation, GeneralUploadSettings,
   * UserPlanInvoice, UserActiveFeature and PlanReservationStatus.
   */
  @Override
  public final DialogShowingStatusDao getDialogShowingStatusDao() {
    if (_dialogShowingStatusDao != null) {
      return _dialogShowingStatusDao;
    } else {
      synchronized(this) {
        if(_dialogShowingStatusDao == null) {
          _dialogShowingStatusDao = new DialogShowingStatusDao2(this);
        }
        return _dialogShowingStatusDao;
      }
    }
  }

  @Override
  public final ChecksumDao getChecksumDao() {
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

  @Override
  public final PlanDurationInfoDao getPlanDurationInfoDao() {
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

  @Override
  public final PlanDurationDao getPlanDurationDao() {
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
          _planLimitationDao = new PlanLimitationDao2(this);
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

  @Override
  public final GeneralUploadSettingsDao getGeneralUploadSettingsDao() {
    if (_generalUploadSettingsDao != null) {
      return _generalUploadSettingsDao;
    } else {
      synchronized(this) {
        if(_generalUploadSettingsDao == null) {
          _generalUploadSettingsDao = new GeneralUploadSettingsDao2(this);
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
          _userPlanInvoiceDao = new UserPlanInvoiceDao2(this);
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
          _userActiveFeatureDao = new UserActiveFeatureDao2(this);
        }
        return _userActiveFeatureDao;
      }
    }
  }

  @Override
  public final BehSiteGeneralSettingDao getBehSiteGeneralSettingDao() {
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
   * The implementation here comes from the dao package, while the interface comes from
   * app.checksum, as the imports show.
   */
  @Override
  public final PlanFeaturesPopupDao getPlanFeaturesPopupDao() {
    if (_planFeaturesPopupDao != null) {
      return _planFeaturesPopupDao;
    } else {
      synchronized(this) {
        if(_planFeaturesPopupDao == null) {
          _planFeaturesPopupDao = new PlanFeaturesPopupDao_Impl(this);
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
          _planReservationStatusDao = new PlanReservationStatusDao2(this);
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
}
