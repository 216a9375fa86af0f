/*
 * Stores a single ExtendedStatsItem record in the ticketUploadFileSettings table and reads it
 * back. insert writes one entity through TicketUploadFileSettingsInsertionAdapter in a
 * transaction, and deleteAll empties the table through TicketUploadFileSettingsDeleteAdapter's
 * shared statement. getSettings returns the first row, or null when the table is empty. Insert
 * does not replace existing rows, so replacing the settings relies on deleteAll being called
 * first.
 */
package app.checksum;

import android.database.Cursor;

import app.model.ExtendedStatsItem;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TicketUploadFileSettingsDaoImpl implements AppSettingsDao {
  // Database handle shared by both adapters and getSettings.
  public final RoomDatabase __db;

  public final TicketUploadFileSettingsInsertionAdapter __insertionAdapterOfExtendedStatsItem;

  public final TicketUploadFileSettingsDeleteAdapter __preparedStmtOfDeleteAll;

  public TicketUploadFileSettingsDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfExtendedStatsItem = new TicketUploadFileSettingsInsertionAdapter(__db);
    this.__preparedStmtOfDeleteAll = new TicketUploadFileSettingsDeleteAdapter(__db);
  }

  @Override
  public final void insert(final ExtendedStatsItem settings) {
    // Throws if the call is made from inside a suspending transaction; this check happens before a
    // transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A single entity; a duplicate id aborts with an exception and the transaction rolls back.
      __insertionAdapterOfExtendedStatsItem.insert(settings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public final void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Taken before the try block so that the finally block releases only an acquired statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returns the shared statement after endTransaction, even when the delete threw.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public final ExtendedStatsItem getSettings() {
    // No placeholders, hence 0 argument slots in the pooled query.
    final String _sql = "select * from ticketUploadFileSettings ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement);
    try {
      // id, volume, format and count are found by name; a missing column throws before the row is
      // read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
      final int _cursorIndexOfFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "format");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final ExtendedStatsItem _result;
      // Only the first row is used; with no ORDER BY, which row comes first among several is not
      // fixed.
      if (_cursor.moveToFirst()) {
        _result = new ExtendedStatsItem();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.id = _tmpId;
        final double _tmpVolume;
        // Read as a double, matching the bindDouble used on insert, so fractional volumes such as
        // 2.5 survive the round trip.
        _tmpVolume = _cursor.getDouble(_cursorIndexOfVolume);
        _result.volume = _tmpVolume;
        final String _tmpFormat;
        if (_cursor.isNull(_cursorIndexOfFormat)) {
          _tmpFormat = null;
        } else {
          _tmpFormat = _cursor.getString(_cursorIndexOfFormat);
        }
        _result.format = _tmpFormat;
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _result.count = _tmpCount;
      } else {
        // An empty table gives null rather than a default object.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled query are freed on every path.
      _cursor.close();
      _statement.release();
    }
  }
}
