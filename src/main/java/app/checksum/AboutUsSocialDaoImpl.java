/*
 * Implements AboutUsSocialDao over the aboutUsSocial table. getAll turns each row into a
 * TextEntry, insertAll writes a list in one transaction through AboutUsSocialInsertAdapter, and
 * deleteAll clears the table with AboutUsSocialDeleteAdapter's shared statement. Every call runs
 * synchronously against the one RoomDatabase passed in.
 */
package app.checksum;

import android.database.Cursor;

import app.model.TextEntry;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class AboutUsSocialDaoImpl implements AboutUsSocialDao {
  public final RoomDatabase __db;

  public final AboutUsSocialInsertAdapter __insertionAdapterOfTextEntry;

  public final AboutUsSocialDeleteAdapter __preparedStmtOfDeleteAll;

  public AboutUsSocialDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTextEntry = new AboutUsSocialInsertAdapter(__db);
    this.__preparedStmtOfDeleteAll = new AboutUsSocialDeleteAdapter(__db);
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally, so the shared
    // statement is freed even if the delete fails and rolls back.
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
  public List<TextEntry> getAll() {
    final String _sql = "select * from aboutUsSocial ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are found by name, and a missing one throws before reading starts.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "about_us_id");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      // An empty table gives an empty list.
      final List<TextEntry> _result = new ArrayList<TextEntry>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TextEntry _item;
        final int _tmpOffset;
        _tmpOffset = _cursor.getInt(_cursorIndexOfOffset);
        final String _tmpLabel;
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmpLabel = null;
        } else {
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        // The about_us_id, link and image values go to the constructor in that order, and the id
        // column is set afterwards as rowId.
        _item = new TextEntry(_tmpOffset,_tmpLabel,_tmpDescription);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.rowId = _tmpId;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(final List<TextEntry> param) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction. An aborted insert throws past
      // setTransactionSuccessful, so endTransaction rolls back every row of the batch.
      __insertionAdapterOfTextEntry.insert(param);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
