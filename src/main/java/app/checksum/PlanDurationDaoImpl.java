/*
 * Persists PlanDuration rows in the planDurations table and reads back the rows that belong to one
 * plan. insertAll passes the whole list to PlanDurationInsertionAdapter, and deleteAll runs
 * PlanDurationDeleteAdapter's shared statement. getByParentId filters on plan_id and fills each
 * PlanDuration field by field through its setters. The two adapters are built once in the
 * constructor and reused on every call.
 */
package app.checksum;

import android.database.Cursor;

import app.model.PlanDuration;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes planDurations rows. Each write calls __db.beginTransaction() first and __db.endTransaction() in a finally
 * block, and __db.setTransactionSuccessful() is reached only when the write did not throw.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PlanDurationDaoImpl implements RelatedItemDao {
  // Single database handle; both adapters are created on it, and every query runs through it.
  public final RoomDatabase __db;

  public final PlanDurationInsertionAdapter __insertionAdapterOfPlanDuration;

  public final PlanDurationDeleteAdapter __preparedStmtOfDeleteAll;

  public PlanDurationDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlanDuration = new PlanDurationInsertionAdapter(__db);
    this.__preparedStmtOfDeleteAll = new PlanDurationDeleteAdapter(__db);
  }

  @Override
  public final void insertAll(final List<PlanDuration> plans) {
    // Room's guard against a blocking call made inside a suspending transaction; it runs before
    // the transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A constraint clash aborts with an exception, so none of the list is kept, not only the
      // failing row.
      __insertionAdapterOfPlanDuration.insert(plans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public final void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction so that the finally block can always
    // hand it back.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, so the statement is free for the next deleteAll even if the
      // delete threw.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public final List<PlanDuration> getByParentId(final int planId) {
    final String _sql = "SELECT * FROM planDurations WHERE plan_id = ? ";
    // One placeholder, so the pooled query is acquired with one argument slot.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bind indexes start at 1; planId 4 selects rows whose plan_id is 4, and a plan with no rows
    // gives an empty list.
    _statement.bindLong(_argIndex, planId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement);
    try {
      // row_id is the table key and goes into index, while id is a separate column kept in id;
      // swapping the two lookups would swap the values.
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "row_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
      final int _cursorIndexOfTitleUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "title_unit_price");
      final int _cursorIndexOfTitleDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "title_discount");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfOldPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "old_price");
      final int _cursorIndexOfButtonText = CursorUtil.getColumnIndexOrThrow(_cursor, "button_text");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      // Presized to the number of matching rows.
      final List<PlanDuration> _result = new ArrayList<PlanDuration>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PlanDuration _item;
        // Built with the no-argument constructor, then filled column by column, so adding a column
        // means adding one lookup and one setter.
        _item = new PlanDuration();
        final int _tmpKey;
        _tmpKey = _cursor.getInt(_cursorIndexOfKey);
        _item.index = _tmpKey;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.id = _tmpId;
        final int _tmpPlanId;
        _tmpPlanId = _cursor.getInt(_cursorIndexOfPlanId);
        _item.setPlanId(_tmpPlanId);
        final String _tmpTitleUnitPrice;
        // Each text column is checked for NULL first, so a missing value stays null on the item
        // instead of being read through getString.
        if (_cursor.isNull(_cursorIndexOfTitleUnitPrice)) {
          _tmpTitleUnitPrice = null;
        } else {
          _tmpTitleUnitPrice = _cursor.getString(_cursorIndexOfTitleUnitPrice);
        }
        _item.setTitleUnitPrice(_tmpTitleUnitPrice);
        final String _tmpTitleDiscount;
        if (_cursor.isNull(_cursorIndexOfTitleDiscount)) {
          _tmpTitleDiscount = null;
        } else {
          _tmpTitleDiscount = _cursor.getString(_cursorIndexOfTitleDiscount);
        }
        _item.setTitleDiscount(_tmpTitleDiscount);
        final String _tmpPrice;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null;
        } else {
          _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
        }
        _item.setPrice(_tmpPrice);
        final String _tmpOldPrice;
        if (_cursor.isNull(_cursorIndexOfOldPrice)) {
          _tmpOldPrice = null;
        } else {
          _tmpOldPrice = _cursor.getString(_cursorIndexOfOldPrice);
        }
        _item.setOldPrice(_tmpOldPrice);
        final String _tmpButtonText;
        if (_cursor.isNull(_cursorIndexOfButtonText)) {
          _tmpButtonText = null;
        } else {
          _tmpButtonText = _cursor.getString(_cursorIndexOfButtonText);
        }
        _item.setButtonText(_tmpButtonText);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        _item.setIcon(_tmpIcon);
        // Rows are added in cursor order; the query has no ORDER BY, so that order is whatever
        // SQLite returns.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Frees the cursor and the pooled query whether or not mapping succeeded.
      _cursor.close();
      _statement.release();
    }
  }
}
