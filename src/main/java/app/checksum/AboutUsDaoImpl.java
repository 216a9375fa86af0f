/*
 * Implements AboutUsDao over the aboutUs table. getAll reads every row into a ContentItem,
 * insertAll writes a whole list inside one transaction through AboutUsInsertAdapter, and deleteAll
 * empties the table with AboutUsDeleteAdapter's shared statement. All three run synchronously on
 * the calling thread against the one RoomDatabase given to the constructor.
 */
package app.checksum;

import android.database.Cursor;

import app.model.ContentItem;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class AboutUsDaoImpl implements AboutUsDao {
  public final RoomDatabase __db;

  public final AboutUsInsertAdapter __insertionAdapterOfContentItem;

  public final AboutUsDeleteAdapter __preparedStmtOfDeleteAll;

  public AboutUsDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContentItem = new AboutUsInsertAdapter(__db);
    this.__preparedStmtOfDeleteAll = new AboutUsDeleteAdapter(__db);
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared compiled statement is acquired before the transaction opens and released in the
    // finally block after it ends, so a failing delete cannot leave it held.
    SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
      // rolls the delete back.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<ContentItem> getAll() {
    final String _sql = "select * from aboutUs ";
    // The query takes zero bind arguments, and release in the finally block returns the pooled
    // query object once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement);
    try {
      // Because the query is select *, column positions are looked up by name, and a missing
      // column throws here before any row is read.
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "row_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      // The list is sized to the row count, so an empty table yields an empty list rather than
      // null.
      final List<ContentItem> _result = new ArrayList<ContentItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ContentItem _item;
        _item = new ContentItem();
        final int _tmpRowId;
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        // row_id lands in the position field and id in id.
        _item.position = _tmpRowId;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.id = _tmpId;
        final String _tmpImage;
        // Each text column is tested with isNull first, so a SQL NULL stays a Java null.
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _item.image = _tmpImage;
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.title = _tmpTitle;
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        _item.value = _tmpValue;
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.type = _tmpType;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(final List<ContentItem> param) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every item goes in under one transaction. If any insert aborts on a constraint, the
      // exception skips setTransactionSuccessful and endTransaction undoes the rows already
      // written, so the table gets all of the list or none of it.
      __insertionAdapterOfContentItem.insert(param);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
