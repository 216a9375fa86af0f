/*
 * Stores and loads the sortInvoice table through the Room database held in __db. clear acquires
 * the pooled delete statement, runs it in a transaction and releases it; insert hands the whole
 * list to the nested insertion adapter in one transaction; getAll maps every row into a new
 * SettingItem. Writes take PrimarySettingItem while reads build SettingItem, so the two types meet
 * only through the columns the adapter binds and getAll reads back.
 */
package app.checksum;

import android.database.Cursor;

import app.model.PrimarySettingItem;
import app.model.SettingItem;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes sortInvoice, laid out like sortProduct: rowId to row_id, id to id, title and
 * type to same-named columns, and isDefault to an integer 1 or 0.
 */
public final class SortInvoiceDaoImpl implements ServiceItemDao {
  public final RoomDatabase __db;

  public final SortInvoiceInsertAdapter __insertionAdapterOfSettingItem;

  public final SortInvoiceDeleteAdapter __preparedStmtOfClear;

  public SortInvoiceDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSettingItem = new SortInvoiceInsertAdapter(__db);
    this.__preparedStmtOfClear = new SortInvoiceDeleteAdapter(__db);
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // Without setTransactionSuccessful the delete is rolled back here, and the statement goes
      // back to the pool only after the transaction has ended.
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public void insert(final List<PrimarySettingItem> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All items go in one transaction: if any row breaks a constraint under OR ABORT, the
      // exception skips setTransactionSuccessful and endTransaction rolls back every row of this
      // call.
      __insertionAdapterOfSettingItem.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SettingItem> getAll() {
    final String _sql = "select * from sortInvoice ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "row_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
      // getCount sizes the list up front; an empty table gives an empty list, never null.
      final List<SettingItem> _result = new ArrayList<SettingItem>(_cursor.getCount());
      // Starting before the first row, moveToNext visits each row once; with no ORDER BY the order
      // is whatever SQLite returns.
      while(_cursor.moveToNext()) {
        final SettingItem _item = new SettingItem();
        _item.rowId = _cursor.getInt(_cursorIndexOfRowId);
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.title = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
        _item.type = _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType);
        // Any nonzero isDefault reads as true, so a stored 2 comes back true even though the
        // adapter writes only 1 or 0.
        _item.isDefault = _cursor.getInt(_cursorIndexOfIsDefault) != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static final class SortInvoiceInsertAdapter extends EntityInsertionAdapter<PrimarySettingItem> {
    public SortInvoiceInsertAdapter(RoomDatabase db) {
      super(db);
    }

    @Override
    public String createQuery() {
      return "INSERT OR ABORT INTO `sortInvoice` (`row_id`,`id`,`title`,`type`,`isDefault`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override
    public void bind(final SupportSQLiteStatement stmt, final PrimarySettingItem entity) {
      // A rowId of 0 is turned into NULL by nullif in the SQL; other values are written as given.
      stmt.bindLong(1, entity.rowId);
      stmt.bindLong(2, entity.getId());
      if (entity.title == null) {
        stmt.bindNull(3);
      } else {
        stmt.bindString(3, entity.title);
      }
      if (entity.type == null) {
        stmt.bindNull(4);
      } else {
        stmt.bindString(4, entity.type);
      }
      // isDefault goes in as 1 or 0, matching the != 0 test in getAll.
      stmt.bindLong(5, entity.isDefault ? 1 : 0);
    }
  }

  /**
   * Its SQL has no WHERE clause, so clear empties the whole table.
   */
  public static final class SortInvoiceDeleteAdapter extends SharedSQLiteStatement {
    public SortInvoiceDeleteAdapter(RoomDatabase db) {
      super(db);
    }

    @Override
    public String createQuery() {
      return "DELETE FROM sortInvoice";
    }
  }
}
