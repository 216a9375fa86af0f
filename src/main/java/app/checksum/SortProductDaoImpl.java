/*
 * Implements SortProductDao over the sortProduct table. insertAll writes SecondarySettingItem
 * objects through SortProductInsertAdapter in one transaction, getAll reads every row back as
 * plain SettingItem objects, and deleteAll clears the table with SortProductDeleteAdapter's shared
 * statement. Because writes and reads use different types, items read back are SettingItem
 * instances even if they were inserted as SecondarySettingItem.
 */
package app.checksum;

import android.database.Cursor;

import app.model.SecondarySettingItem;
import app.model.SettingItem;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class SortProductDaoImpl implements SortProductDao {
  public final RoomDatabase __db;

  public final SortProductInsertAdapter __insertionAdapterOfSettingItem;

  public final SortProductDeleteAdapter __preparedStmtOfDeleteAll;

  public SortProductDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSettingItem = new SortProductInsertAdapter(__db);
    this.__preparedStmtOfDeleteAll = new SortProductDeleteAdapter(__db);
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally afterwards, so the
    // shared statement is freed even if the delete rolls back.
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
  public void insertAll(final List<SecondarySettingItem> param) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list. An aborted insert throws past
      // setTransactionSuccessful, so endTransaction drops every row already written.
      __insertionAdapterOfSettingItem.insert(param);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SettingItem> getAll() {
    final String _sql = "select * from sortProduct ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are looked up by name, and a missing column throws before the loop starts.
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "row_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
      // An empty table returns an empty list.
      final List<SettingItem> _result = new ArrayList<SettingItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SettingItem _item;
        _item = new SettingItem();
        final int _tmpRowId;
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        _item.rowId = _tmpRowId;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        // id goes through setId, while row_id, title, type and isDefault are assigned as fields.
        _item.setId(_tmpId);
        final String _tmpTitle;
        // A SQL NULL title or type stays a Java null.
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.title = _tmpTitle;
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.type = _tmpType;
        final boolean _tmpIsDefault;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
        // isDefault is stored as an integer, so any nonzero value reads as true: 1 gives true and
        // 0 gives false.
        _tmpIsDefault = _tmp != 0;
        _item.isDefault = _tmpIsDefault;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
