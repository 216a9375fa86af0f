/*
 * Reads and writes PlanDetails in the productImageUploadSettings table through Room. The
 * constructor builds one insert adapter and one reusable delete statement over the same database,
 * and insert and clear each run inside their own transaction. get maps only the first row, so the
 * table is treated as holding one record.
 */
package app.checksum;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.PlanDetails;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UploadSettingsDaoImpl implements UploadSettingsDao {
  public final RoomDatabase db;

  public final UploadSettingsInsertAdapter insertAdapter;

  public final UploadSettingsDeleteQuery deleteQuery;

  public UploadSettingsDaoImpl(RoomDatabase database) {
    this.db = database;
    this.insertAdapter = new UploadSettingsInsertAdapter(database);
    this.deleteQuery = new UploadSettingsDeleteQuery(database);
  }

  @Override
  public void insert(PlanDetails planDetails) {
    // Room rejects this blocking call if it is made from inside a suspending (coroutine)
    // transaction.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // If this throws, for example on a conflicting id under OR ABORT, success is never marked
      // and endTransaction rolls the write back.
      insertAdapter.insert(planDetails);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void clear() {
    db.assertNotSuspendingTransaction();
    // The shared delete is taken before the transaction and returned in finally after it ends,
    // even if the delete fails.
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
  public PlanDetails get() {
    // A pooled query with zero arguments; it is released after the cursor closes.
    final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("select * from productImageUploadSettings ", 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = db.query(_sql);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Each variable holds the index of the column string passed with it: volume, format and
      // count.
      final int _cursorIndexOfAlbumImages = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
      final int _cursorIndexOfDownloadImages = CursorUtil.getColumnIndexOrThrow(_cursor, "format");
      final int _cursorIndexOfAlbums = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final PlanDetails _result;
      // Only the first row is read; an empty table gives null and extra rows are ignored.
      if (_cursor.moveToFirst()) {
        _result = new PlanDetails();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        // volume is read as a double, matching the bindDouble used on insert.
        _result.volume = _cursor.getDouble(_cursorIndexOfAlbumImages);
        if (_cursor.isNull(_cursorIndexOfDownloadImages)) {
          _result.format = null;
        } else {
          _result.format = _cursor.getString(_cursorIndexOfDownloadImages);
        }
        _result.count = _cursor.getInt(_cursorIndexOfAlbums);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _sql.release();
    }
  }
}
