/*
 * Implements StockStatusDao over the stockStatus table. getAll builds a TitledItem per row,
 * insertAll writes a list in one transaction through StockStatusInsertAdapter, and deleteAll
 * clears the table with StockStatusDeleteAdapter's shared statement, all synchronously on one
 * RoomDatabase.
 */
package app.checksum;

import android.database.Cursor;

import app.model.TitledItem;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class StockStatusDaoImpl implements StockStatusDao {
  public final RoomDatabase __db;

  public final StockStatusInsertAdapter __insertionAdapterOfTitleItem;

  public final StockStatusDeleteAdapter __preparedStmtOfDeleteAll;

  public StockStatusDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTitleItem = new StockStatusInsertAdapter(__db);
    this.__preparedStmtOfDeleteAll = new StockStatusDeleteAdapter(__db);
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is held across the transaction and released in finally, so a rolled-back
    // delete still frees the shared statement.
    SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<TitledItem> getAll() {
    final String _sql = "select * from stockStatus ";
    // The query has zero arguments and is released to the pool in finally after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement);
    try {
      // A missing column throws here, before any row is read.
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "row_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      // An empty table gives an empty list.
      final List<TitledItem> _result = new ArrayList<TitledItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TitledItem _item;
        _item = new TitledItem();
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        // row_id goes to the position field, while id and title go through setters, and a NULL
        // title arrives as null.
        _item.position = _tmpIndex;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(final List<TitledItem> param) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All items are written in one transaction. An aborted insert throws past
      // setTransactionSuccessful, so endTransaction rolls back the whole list.
      __insertionAdapterOfTitleItem.insert(param);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
