/*
 * Keeps PlanDurationInvoice objects in the planDurationInvoice table through Room. insertAll
 * writes a list in one transaction, clear deletes every row, and getPlan finds a row by
 * plan_duration_id and maps its nineteen columns back into a PlanDurationInvoice, or returns null
 * when nothing matches. The insert adapter and getPlan must list the columns identically: three
 * integer keys followed by sixteen nullable strings. Adding or renaming a column therefore means
 * changing createQuery, bind and the cursor lookups together.
 */
package app.checksum;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.PlanDurationInvoice;

import java.util.List;

public final class PlanDurationInvoiceDaoImpl implements PlanDurationInvoiceDao {
  public final RoomDatabase __db;

  /**
   * Built once per DAO and reused by every insertAll call; it owns the compiled INSERT statement.
   */
  public final PlanDurationInvoiceInsertAdapter __insertAdapterOfPlanDurationInvoice;

  /**
   * Shared DELETE statement; clear must release it after each use so later calls can acquire it
   * again.
   */
  public final PlanDurationInvoiceDeleteQuery __deleteQuery;

  public PlanDurationInvoiceDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfPlanDurationInvoice = new PlanDurationInvoiceInsertAdapter(__db);
    this.__deleteQuery = new PlanDurationInvoiceDeleteQuery(__db);
  }

  @Override
  public void insertAll(final List<PlanDurationInvoice> plans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is inserted with the same compiled statement. A conflict on any element
      // throws and skips setTransactionSuccessful, and endTransaction then rolls back every row
      // inserted so far in this call.
      __insertAdapterOfPlanDurationInvoice.insert(plans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __deleteQuery.acquire();
    __db.beginTransaction();
    try {
      // This deletes every row, not just one plan's rows; the returned row count is ignored.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteQuery.release(_stmt);
    }
  }

  @Override
  public PlanDurationInvoice getPlan(final int planDurationId) {
    // Nothing in this query limits the match to one row. If several rows share the
    // plan_duration_id, only the first one SQLite yields is mapped.
    final String _sql = "SELECT * FROM planDurationInvoice WHERE plan_duration_id = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int argument is widened to long for binding, so 7 binds as 7L. It is a primitive, so
    // there is no null case.
    _statement.bindLong(_argIndex, planDurationId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement);
    try {
      // All nineteen indexes are resolved before moving the cursor, so a schema missing any of
      // these names throws IllegalArgumentException even when no row matches.
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "row_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPlanDurationId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_duration_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_title");
      final int _cursorIndexOfPerMonthPriceTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "per_month_price_title");
      final int _cursorIndexOfPerMonthPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "per_month_price");
      final int _cursorIndexOfPerMonthOldPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "per_month_old_price");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfOldPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "old_price");
      final int _cursorIndexOfUnitPriceTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_price_title");
      final int _cursorIndexOfMonthlyUnitPriceTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "monthly_unit_price_title");
      final int _cursorIndexOfButtonText = CursorUtil.getColumnIndexOrThrow(_cursor, "button_text");
      final int _cursorIndexOfDiscountTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_title");
      final int _cursorIndexOfDiscountButtonTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_button_title");
      final int _cursorIndexOfPriceFinalTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "price_final_title");
      final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "background_color");
      final int _cursorIndexOfBackgroundImage = CursorUtil.getColumnIndexOrThrow(_cursor, "background_image");
      final int _cursorIndexOfDiscountIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_icon");
      final PlanDurationInvoice _result;
      // moveToFirst is false when no row has this plan_duration_id, which leads to the null result
      // below.
      if (_cursor.moveToFirst()) {
        _result = new PlanDurationInvoice();
        // index and id are assigned as fields directly, while plan_duration_id goes through its
        // setter. All three are read with getInt and get no null check.
        _result.index = _cursor.getInt(_cursorIndexOfIndex);
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.setPlanDurationId(_cursor.getInt(_cursorIndexOfPlanDurationId));
        final String _tmpTitle;
        // Each string column is checked with isNull first, so a SQL NULL becomes a Java null. The
        // same pattern repeats for the fifteen string columns that follow.
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _result.setTitle(_tmpTitle);
        final String _tmpSubTitle;
        if (_cursor.isNull(_cursorIndexOfSubTitle)) {
          _tmpSubTitle = null;
        } else {
          _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
        }
        _result.setSubTitle(_tmpSubTitle);
        final String _tmpPerMonthPriceTitle;
        if (_cursor.isNull(_cursorIndexOfPerMonthPriceTitle)) {
          _tmpPerMonthPriceTitle = null;
        } else {
          _tmpPerMonthPriceTitle = _cursor.getString(_cursorIndexOfPerMonthPriceTitle);
        }
        _result.setPerMonthPriceTitle(_tmpPerMonthPriceTitle);
        final String _tmpPerMonthPrice;
        if (_cursor.isNull(_cursorIndexOfPerMonthPrice)) {
          _tmpPerMonthPrice = null;
        } else {
          // Prices are read as text with getString, so whatever string was inserted comes back
          // unchanged and no numeric parsing happens here.
          _tmpPerMonthPrice = _cursor.getString(_cursorIndexOfPerMonthPrice);
        }
        _result.setPerMonthPrice(_tmpPerMonthPrice);
        final String _tmpPerMonthOldPrice;
        if (_cursor.isNull(_cursorIndexOfPerMonthOldPrice)) {
          _tmpPerMonthOldPrice = null;
        } else {
          _tmpPerMonthOldPrice = _cursor.getString(_cursorIndexOfPerMonthOldPrice);
        }
        _result.setPerMonthOldPrice(_tmpPerMonthOldPrice);
        final String _tmpPrice;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null;
        } else {
          _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
        }
        _result.setPrice(_tmpPrice);
        final String _tmpOldPrice;
        if (_cursor.isNull(_cursorIndexOfOldPrice)) {
          _tmpOldPrice = null;
        } else {
          _tmpOldPrice = _cursor.getString(_cursorIndexOfOldPrice);
        }
        _result.setOldPrice(_tmpOldPrice);
        final String _tmpUnitPriceTitle;
        if (_cursor.isNull(_cursorIndexOfUnitPriceTitle)) {
          _tmpUnitPriceTitle = null;
        } else {
          _tmpUnitPriceTitle = _cursor.getString(_cursorIndexOfUnitPriceTitle);
        }
        _result.setUnitPriceTitle(_tmpUnitPriceTitle);
        final String _tmpMonthlyUnitPriceTitle;
        if (_cursor.isNull(_cursorIndexOfMonthlyUnitPriceTitle)) {
          _tmpMonthlyUnitPriceTitle = null;
        } else {
          _tmpMonthlyUnitPriceTitle = _cursor.getString(_cursorIndexOfMonthlyUnitPriceTitle);
        }
        _result.setMonthlyUnitPriceTitle(_tmpMonthlyUnitPriceTitle);
        final String _tmpButtonText;
        if (_cursor.isNull(_cursorIndexOfButtonText)) {
          _tmpButtonText = null;
        } else {
          _tmpButtonText = _cursor.getString(_cursorIndexOfButtonText);
        }
        _result.setButtonText(_tmpButtonText);
        final String _tmpDiscountTitle;
        if (_cursor.isNull(_cursorIndexOfDiscountTitle)) {
          _tmpDiscountTitle = null;
        } else {
          _tmpDiscountTitle = _cursor.getString(_cursorIndexOfDiscountTitle);
        }
        _result.setDiscountTitle(_tmpDiscountTitle);
        final String _tmpDiscountButtonTitle;
        if (_cursor.isNull(_cursorIndexOfDiscountButtonTitle)) {
          _tmpDiscountButtonTitle = null;
        } else {
          _tmpDiscountButtonTitle = _cursor.getString(_cursorIndexOfDiscountButtonTitle);
        }
        _result.setDiscountButtonTitle(_tmpDiscountButtonTitle);
        final String _tmpPriceFinalTitle;
        if (_cursor.isNull(_cursorIndexOfPriceFinalTitle)) {
          _tmpPriceFinalTitle = null;
        } else {
          _tmpPriceFinalTitle = _cursor.getString(_cursorIndexOfPriceFinalTitle);
        }
        _result.setPriceFinalTitle(_tmpPriceFinalTitle);
        final String _tmpBackgroundColor;
        if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
          _tmpBackgroundColor = null;
        } else {
          _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
        }
        _result.setBackgroundColor(_tmpBackgroundColor);
        final String _tmpBackgroundImage;
        if (_cursor.isNull(_cursorIndexOfBackgroundImage)) {
          _tmpBackgroundImage = null;
        } else {
          _tmpBackgroundImage = _cursor.getString(_cursorIndexOfBackgroundImage);
        }
        _result.setBackgroundImage(_tmpBackgroundImage);
        final String _tmpDiscountIcon;
        if (_cursor.isNull(_cursorIndexOfDiscountIcon)) {
          _tmpDiscountIcon = null;
        } else {
          _tmpDiscountIcon = _cursor.getString(_cursorIndexOfDiscountIcon);
        }
        _result.setDiscountIcon(_tmpDiscountIcon);
      } else {
        // When no row matches, getPlan returns null, so callers must check before using the
        // result.
        _result = null;
      }
      return _result;
    } finally {
      // This runs on both the return path and the exception path, closing the cursor and returning
      // the pooled query object.
      _cursor.close();
      _statement.release();
    }
  }

  public static final class PlanDurationInvoiceInsertAdapter extends EntityInsertionAdapter<PlanDurationInvoice> {
    public PlanDurationInvoiceInsertAdapter(RoomDatabase database) {
      super(database);
    }

    @Override
    public String createQuery() {
      // There are nineteen placeholders, one per listed column. nullif(?, 0) on the first turns a
      // row_id of 0 into NULL so that an INTEGER PRIMARY KEY row_id gets a fresh value. id and
      // plan_duration_id are stored exactly as given, including 0.
      return "INSERT OR ABORT INTO `planDurationInvoice` (`row_id`,`id`,`plan_duration_id`,`title`,`sub_title`,`per_month_price_title`,`per_month_price`,`per_month_old_price`,`price`,`old_price`,`unit_price_title`,`monthly_unit_price_title`,`button_text`,`discount_title`,`discount_button_title`,`price_final_title`,`background_color`,`background_image`,`discount_icon`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, PlanDurationInvoice entity) {
      // Positions 1 to 3 are the integer fields in column order. Positions 4 to 19 are the sixteen
      // strings, for example title at 4 and discount_icon at 19, matching createQuery one for one.
      stmt.bindLong(1, entity.index);
      stmt.bindLong(2, entity.id);
      stmt.bindLong(3, entity.getPlanDurationId());
      // A null string is bound as SQL NULL so that getPlan reads it back as null. Each later
      // string follows the same check at its own position.
      if (entity.getTitle() == null) {
        stmt.bindNull(4);
      } else {
        stmt.bindString(4, entity.getTitle());
      }
      if (entity.getSubTitle() == null) {
        stmt.bindNull(5);
      } else {
        stmt.bindString(5, entity.getSubTitle());
      }
      if (entity.getPerMonthPriceTitle() == null) {
        stmt.bindNull(6);
      } else {
        stmt.bindString(6, entity.getPerMonthPriceTitle());
      }
      if (entity.getPerMonthPrice() == null) {
        stmt.bindNull(7);
      } else {
        stmt.bindString(7, entity.getPerMonthPrice());
      }
      if (entity.getPerMonthOldPrice() == null) {
        stmt.bindNull(8);
      } else {
        stmt.bindString(8, entity.getPerMonthOldPrice());
      }
      // price sits at position 9, after the five title and per-month fields at 4 to 8. Inserting a
      // new column earlier in the list would shift this position and every later one.
      if (entity.getPrice() == null) {
        stmt.bindNull(9);
      } else {
        stmt.bindString(9, entity.getPrice());
      }
      if (entity.getOldPrice() == null) {
        stmt.bindNull(10);
      } else {
        stmt.bindString(10, entity.getOldPrice());
      }
      if (entity.getUnitPriceTitle() == null) {
        stmt.bindNull(11);
      } else {
        stmt.bindString(11, entity.getUnitPriceTitle());
      }
      if (entity.getMonthlyUnitPriceTitle() == null) {
        stmt.bindNull(12);
      } else {
        stmt.bindString(12, entity.getMonthlyUnitPriceTitle());
      }
      if (entity.getButtonText() == null) {
        stmt.bindNull(13);
      } else {
        stmt.bindString(13, entity.getButtonText());
      }
      if (entity.getDiscountTitle() == null) {
        stmt.bindNull(14);
      } else {
        stmt.bindString(14, entity.getDiscountTitle());
      }
      if (entity.getDiscountButtonTitle() == null) {
        stmt.bindNull(15);
      } else {
        stmt.bindString(15, entity.getDiscountButtonTitle());
      }
      if (entity.getPriceFinalTitle() == null) {
        stmt.bindNull(16);
      } else {
        stmt.bindString(16, entity.getPriceFinalTitle());
      }
      if (entity.getBackgroundColor() == null) {
        stmt.bindNull(17);
      } else {
        stmt.bindString(17, entity.getBackgroundColor());
      }
      if (entity.getBackgroundImage() == null) {
        stmt.bindNull(18);
      } else {
        stmt.bindString(18, entity.getBackgroundImage());
      }
      // discount_icon fills the nineteenth and final placeholder, matching the last column in
      // createQuery.
      if (entity.getDiscountIcon() == null) {
        stmt.bindNull(19);
      } else {
        stmt.bindString(19, entity.getDiscountIcon());
      }
    }
  }

  public static final class PlanDurationInvoiceDeleteQuery extends SharedSQLiteStatement {
    public PlanDurationInvoiceDeleteQuery(RoomDatabase database) {
      super(database);
    }

    @Override
    public String createQuery() {
      // With no WHERE clause, every plan row is removed.
      final String query = "DELETE FROM planDurationInvoice";
      return query;
    }
  }
}
