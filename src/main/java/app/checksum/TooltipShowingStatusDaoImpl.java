/*
 * Records tooltip type strings in the tooltipsShowingStatus table and reports whether a given type
 * has been recorded. save inserts one ExtendedBasicItem in a transaction, storing its title in the
 * type column. exists runs a SELECT EXISTS query on that same column.
 */
package app.checksum;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.ExtendedBasicItem;

public final class TooltipShowingStatusDaoImpl implements SessionStore {
  public final RoomDatabase __db;

  public final TooltipShowingStatusInsertAdapter __insertAdapterOfExtendedBasicItem;

  public TooltipShowingStatusDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfExtendedBasicItem = new TooltipShowingStatusInsertAdapter(__db);
  }

  @Override
  public void save(final ExtendedBasicItem extendedBasicItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert hits a constraint, INSERT OR ABORT throws and endTransaction rolls back, so
      // the item is not recorded.
      __insertAdapterOfExtendedBasicItem.insert(extendedBasicItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public boolean exists(final String type) {
    // EXISTS always yields exactly one row holding 1 or 0, so normal operation never produces an
    // empty cursor.
    final String _sql = "SELECT EXISTS(SELECT * FROM tooltipsShowingStatus WHERE type = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null type binds NULL, and type = NULL is never true in SQL. So exists(null) returns false
    // even if rows with a null type were saved.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement);
    try {
      final boolean _result;
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        // This is only a fallback, since the EXISTS query returns one row in normal operation.
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static final class TooltipShowingStatusInsertAdapter extends EntityInsertionAdapter<ExtendedBasicItem> {
    public TooltipShowingStatusInsertAdapter(RoomDatabase database) {
      super(database);
    }

    @Override
    public String createQuery() {
      // An id of 0 is stored as NULL through nullif, which lets SQLite assign the key if id is an
      // INTEGER PRIMARY KEY.
      return "INSERT OR ABORT INTO `tooltipsShowingStatus` (`id`,`type`) VALUES (nullif(?, 0),?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, ExtendedBasicItem entity) {
      stmt.bindLong(1, entity.id);
      // title is the value exists later compares against, so a title saved as null can never be
      // found by exists.
      if (entity.title == null) {
        stmt.bindNull(2);
      } else {
        stmt.bindString(2, entity.title);
      }
    }
  }
}
