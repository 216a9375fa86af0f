/*
 * Stores KeyedEntry lists in the socialMedia table through Room. The constructor builds one insert
 * adapter and one reusable delete statement over the same database. insert and clear each run in a
 * transaction of their own, and getAll rebuilds every row into a new KeyedEntry, with the title
 * and image columns carrying the title and value fields.
 */
package app.checksum;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.model.KeyedEntry;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SocialMediaDaoImpl implements SocialMediaDao {
  public final RoomDatabase db;

  public final SocialMediaInsertAdapter insertAdapter;

  public final SocialMediaDeleteQuery deleteQuery;

  public SocialMediaDaoImpl(RoomDatabase database) {
    this.db = database;
    this.insertAdapter = new SocialMediaInsertAdapter(database);
    new AtomicBoolean(false);
    this.deleteQuery = new SocialMediaDeleteQuery(database);
  }

  @Override
  public void clear() {
    db.assertNotSuspendingTransaction();
    // The shared delete is acquired before the transaction and released in finally after
    // endTransaction, so a throwing delete still returns it.
    SupportSQLiteStatement stmt = deleteQuery.acquire();
    db.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      deleteQuery.release(stmt);
    }
  }

  @Override
  public void insert(List<KeyedEntry> entries) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // All entries are written in one transaction; a failure on any entry rolls back the whole
      // list.
      insertAdapter.insert(entries);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<KeyedEntry> getAll() {
    // A pooled query with no arguments; it is released in finally once the cursor has closed.
    final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("select * from socialMedia ", 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = db.query(_sql);
    try {
      // Each lookup throws if the select no longer returns that column.
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "social_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      // The row count presizes the list; an empty table returns an empty list, never null.
      final List<KeyedEntry> _result = new ArrayList<KeyedEntry>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final KeyedEntry _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpUrl;
        // The image column holds the entry's value field, the same column the insert adapter
        // writes it to.
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _item = new KeyedEntry(_tmpId,_tmpType,_tmpUrl);
        // The id column is set on rowId after construction; the constructor takes social_id, title
        // and image.
        _item.rowId = _cursor.getInt(_cursorIndexOfIndex);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _sql.release();
    }
  }
}
