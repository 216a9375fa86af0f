/*
 * Keeps the checksum strings of the cached catalogs in Room's checksum table. saveChecksumRecord
 * writes a full row through the nested insert adapter. The setters rewrite one column each, and
 * clearSettings empties the table. The column order in the adapter's query, the adapter's bind
 * array and getRecord's column-to-field mapping must stay aligned. Otherwise a saved record reads
 * back with its values in the wrong fields.
 */
package app.checksum;

import android.database.Cursor;

import java.io.IOException;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.ChecksumRecord;

/**
 * Data access for the checksum table, which holds one row. Each setter updates one column of every
 * row; getRecord reads the first row, or null when the table is empty.
 */
public final class ChecksumDaoImpl implements ConfigDao {
  /**
   * Database that owns every statement and transaction in this class.
   */
  public final RoomDatabase __db;

  /**
   * Created once per DAO and reused by each saveChecksumRecord call.
   */
  public final ChecksumInsertAdapter __insertAdapterOfChecksumRecord;

  /**
   * Shared DELETE statement: each acquire must be paired with a release so that later calls can
   * reuse it.
   */
  public final SharedSQLiteStatement __preparedStmtOfClear;

  public ChecksumDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfChecksumRecord = new ChecksumInsertAdapter(__db);
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM checksum";
      }
    };
  }

  /**
   * Writes value into the named column of every row. The column name is one of the constants
   * below; the value is bound as a parameter.
   */
  private void updateColumn(String column, String value) {
    // Room's check that this blocking call is not running inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Compiled anew on each call because the column name is part of the SQL text. The finally
    // block closes it.
    final SupportSQLiteStatement _stmt = __db.compileStatement("UPDATE checksum SET `" + column + "` = ?");
    // A null checksum is stored as SQL NULL, and getRecord reads it back as null.
    if (value == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, value);
    }
    // If the update throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // change back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // An error while closing is ignored, so it cannot replace an exception thrown by the update.
      try {
        _stmt.close();
      } catch (IOException ignored) {
      }
    }
  }

  @Override
  public void setSocialMediaChecksum(final String socialMediaChecksum) {
    // On an empty table every setter updates zero rows, so a record has to be saved first for any
    // setter to take effect.
    updateColumn("social_media_checksum", socialMediaChecksum);
  }

  @Override
  public void setUnitsChecksum(final String unitsChecksum) {
    // This column is read back into the useFromServices field by getRecord.
    updateColumn("weight_units_checksum", unitsChecksum);
  }

  @Override
  public void setInvoiceStatusesChecksum(final String invoiceStatusesChecksum) {
    updateColumn("invoice_statuses_checksum", invoiceStatusesChecksum);
  }

  @Override
  public void setTrackingStatusesChecksum(final String trackingStatusesChecksum) {
    updateColumn("tracking_statuses_checksum", trackingStatusesChecksum);
  }

  @Override
  public void setPaymentMethodsChecksum(final String paymentMethodsChecksum) {
    updateColumn("payment_methods_checksum", paymentMethodsChecksum);
  }

  @Override
  public void setPlansChecksum(final String plansChecksum) {
    updateColumn("plans_checksum", plansChecksum);
  }

  @Override
  public void setChargePackagesChecksum(final String chargePackagesChecksum) {
    updateColumn("charge_packages_checksum", chargePackagesChecksum);
  }

  @Override
  public void setBanksChecksum(final String banksChecksum) {
    updateColumn("banks_checksum", banksChecksum);
  }

  @Override
  public void setPaymentGatewayChecksum(final String paymentGatewayChecksum) {
    updateColumn("payment_gateway_checksum", paymentGatewayChecksum);
  }

  @Override
  public void setAccountingTimePeriodsChecksum(final String accountingTimePeriodsChecksum) {
    // The accounting time periods checksum is kept in accounting_filter_checksum.
    updateColumn("accounting_filter_checksum", accountingTimePeriodsChecksum);
  }

  @Override
  public void setAboutUsChecksum(final String aboutUsChecksum) {
    updateColumn("about_us_checksum", aboutUsChecksum);
  }

  @Override
  public void setInvoiceTypeChecksum(final String invoiceTypeChecksum) {
    updateColumn("invoice_type_checksum", invoiceTypeChecksum);
  }

  @Override
  public void setProductTypeChecksum(final String productTypeChecksum) {
    updateColumn("product_type_checksum", productTypeChecksum);
  }

  @Override
  public void setSortInvoiceChecksum(final String sortInvoiceChecksum) {
    updateColumn("sort_invoice_checksum", sortInvoiceChecksum);
  }

  @Override
  public void setTicketUploadFileSettingChecksum(final String ticketUploadFileSettingChecksum) {
    updateColumn("ticket_upload_file_setting_checksum", ticketUploadFileSettingChecksum);
  }

  @Override
  public void setImageProductUploadSettingChecksum(final String imageProductUploadSettingChecksum) {
    updateColumn("image_product_upload_setting_checksum", imageProductUploadSettingChecksum);
  }

  @Override
  public void setUploadGeneralSettingChecksum(final String uploadGeneralSettingChecksum) {
    updateColumn("general_upload_setting_checksum", uploadGeneralSettingChecksum);
  }

  @Override
  public void setSortProductChecksum(final String sortProductChecksum) {
    updateColumn("sort_product_checksum", sortProductChecksum);
  }

  @Override
  public void setTooltipsChecksum(final String tooltipsChecksum) {
    updateColumn("tooltips_checksum", tooltipsChecksum);
  }

  @Override
  public void setStockStatusesChecksum(final String stockStatusesChecksum) {
    updateColumn("stock_statuses_checksum", stockStatusesChecksum);
  }

  @Override
  public void setPlanFeaturePopupsChecksum(final String planFeaturePopupsChecksum) {
    updateColumn("plan_feature_popups_checksum", planFeaturePopupsChecksum);
  }

  @Override
  public void setImageReferenceChecksum(final String imageReferenceChecksum) {
    updateColumn("image_reference_checksum", imageReferenceChecksum);
  }

  @Override
  public void clearSettings() {
    __db.assertNotSuspendingTransaction();
    // Acquires the shared DELETE instead of compiling a new one. The release in finally returns it
    // even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // Removes every row, so getRecord returns null until saveChecksumRecord inserts again.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public void saveChecksumRecord(final ChecksumRecord settingsRecord) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With INSERT OR ABORT, an id that already exists makes the insert throw. The transaction
      // then ends unsuccessful and nothing is written.
      __insertAdapterOfChecksumRecord.insert(settingsRecord);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ChecksumRecord getRecord() {
    // The query has no parameters, so it is acquired with an argument count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from checksum", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement);
    try {
      // Only the first row is mapped, and any further rows are ignored.
      if (!_cursor.moveToFirst()) {
        return null;
      }
      final ChecksumRecord _result = new ChecksumRecord();
      _result.id = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "id"));
      // Each field reads the column bound from it in ChecksumInsertAdapter, so a saved record
      // reads back with its values in the same fields.
      _result.whatsappSetting = readString(_cursor, "social_media_checksum");
      _result.useFromServices = readString(_cursor, "weight_units_checksum");
      _result.generalUploadSetting = readString(_cursor, "invoice_statuses_checksum");
      _result.productImageUpdateSetting = readString(_cursor, "tracking_statuses_checksum");
      _result.newInvoiceHelp = readString(_cursor, "payment_methods_checksum");
      _result.uploadCounter = readString(_cursor, "plans_checksum");
      _result.userInformationCheck = readString(_cursor, "charge_packages_checksum");
      _result.userStatus = readString(_cursor, "banks_checksum");
      _result.shopImages = readString(_cursor, "payment_gateway_checksum");
      _result.userUploads = readString(_cursor, "accounting_filter_checksum");
      _result.useTokenFeature = readString(_cursor, "about_us_checksum");
      _result.defaultGroups = readString(_cursor, "invoice_type_checksum");
      _result.defaultInvoiceTitleSettings = readString(_cursor, "product_type_checksum");
      _result.socialMedia = readString(_cursor, "sort_invoice_checksum");
      _result.invoiceTitleAutoFiller = readString(_cursor, "ticket_upload_file_setting_checksum");
      _result.invoiceTypes = readString(_cursor, "image_product_upload_setting_checksum");
      _result.bankAccounts = readString(_cursor, "general_upload_setting_checksum");
      _result.units = readString(_cursor, "sort_product_checksum");
      _result.paymentMethods = readString(_cursor, "tooltips_checksum");
      _result.plansList = readString(_cursor, "stock_statuses_checksum");
      _result.planPopups = readString(_cursor, "plan_feature_popups_checksum");
      _result.paymentGateways = readString(_cursor, "image_reference_checksum");
      return _result;
    } finally {
      // Runs on both returns, the null one and the mapped one, so the cursor and the pooled query
      // are always freed.
      _cursor.close();
      _statement.release();
    }
  }

  private static String readString(Cursor cursor, String column) {
    // Throws when the column is absent from the cursor instead of returning -1.
    final int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
    // SQL NULL maps to Java null, so an unset checksum stays null across a save and a read.
    return cursor.isNull(index) ? null : cursor.getString(index);
  }

  /**
   * Builds and binds the INSERT used by saveChecksumRecord, with one parameter for the id followed
   * by 22 parameters for the checksum columns.
   */
  public static final class ChecksumInsertAdapter extends EntityInsertionAdapter<ChecksumRecord> {
    public ChecksumInsertAdapter(RoomDatabase database) {
      super(database);
    }

    @Override
    public String createQuery() {
      // nullif sends an id of 0 as NULL rather than 0. A conflict on the id aborts the statement.
      return "INSERT OR ABORT INTO `checksum` ("
          + "`id`,`social_media_checksum`,`weight_units_checksum`,"
          + "`invoice_statuses_checksum`,`tracking_statuses_checksum`,"
          + "`payment_methods_checksum`,`plans_checksum`,`charge_packages_checksum`,"
          + "`banks_checksum`,`payment_gateway_checksum`,`accounting_filter_checksum`,"
          + "`about_us_checksum`,`invoice_type_checksum`,`product_type_checksum`,"
          + "`sort_invoice_checksum`,`ticket_upload_file_setting_checksum`,"
          + "`image_product_upload_setting_checksum`,`general_upload_setting_checksum`,"
          + "`sort_product_checksum`,`tooltips_checksum`,`stock_statuses_checksum`,"
          + "`plan_feature_popups_checksum`,`image_reference_checksum`"
          + ") VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, ChecksumRecord entity) {
      // Parameter 1 is always the id. The checksum strings follow from parameter 2.
      stmt.bindLong(1, entity.id);
      // The order must match the column list after id. values[0], whatsappSetting, goes to
      // parameter 2, social_media_checksum. values[21], paymentGateways, goes to parameter 23,
      // image_reference_checksum.
      final String[] values = {
          entity.whatsappSetting, entity.useFromServices, entity.generalUploadSetting,
          entity.productImageUpdateSetting, entity.newInvoiceHelp, entity.uploadCounter,
          entity.userInformationCheck, entity.userStatus, entity.shopImages, entity.userUploads,
          entity.useTokenFeature, entity.defaultGroups, entity.defaultInvoiceTitleSettings,
          entity.socialMedia, entity.invoiceTitleAutoFiller, entity.invoiceTypes,
          entity.bankAccounts, entity.units, entity.paymentMethods, entity.plansList,
          entity.planPopups, entity.paymentGateways
      };
      for (int i = 0; i < values.length; i++) {
        // A null field is bound as SQL NULL at the same position its string would have taken.
        if (values[i] == null) {
          stmt.bindNull(i + 2);
        } else {
          stmt.bindString(i + 2, values[i]);
        }
      }
    }
  }
}
