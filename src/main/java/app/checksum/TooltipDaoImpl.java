/*
 * Keeps DescribedItem records in the tooltips table. insert writes a list through
 * TooltipInsertionAdapter in one transaction, and clear empties the table through
 * TooltipDeleteAdapter's shared statement. getTooltip selects by the type column and returns the
 * first match, or null. closeable is stored as an integer and turned back into a boolean when
 * read.
 */
package app.checksum;

import android.database.Cursor;

import app.model.DescribedItem;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TooltipDaoImpl implements TooltipDao {
  // Database handle behind both adapters and the lookup.
  public final RoomDatabase __db;

  public final TooltipInsertionAdapter __insertionAdapterOfDescribedItem;

  public final TooltipDeleteAdapter __preparedStmtOfClear;

  public TooltipDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDescribedItem = new TooltipInsertionAdapter(__db);
    this.__preparedStmtOfClear = new TooltipDeleteAdapter(__db);
  }

  @Override
  public final void insert(final List<DescribedItem> plans) {
    // Blocking-call guard, checked before the transaction opens.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // OR ABORT makes a clash throw; the commit mark is skipped, so the whole list is rolled
      // back.
      __insertionAdapterOfDescribedItem.insert(plans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public final void clear() {
    __db.assertNotSuspendingTransaction();
    // Acquired outside the try block, so release is only attempted for a statement that was
    // obtained.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Hands the shared statement back for the next clear, even after a failure.
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public final DescribedItem getTooltip(final String tooltipType) {
    // One placeholder for type; the trailing spaces do not affect the match.
    final String _sql = "select * from tooltips where type=?  ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds tooltipType as text at index 1; e.g. "intro" matches only rows whose type is exactly
    // "intro".
    _statement.bindString(_argIndex, tooltipType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name; a missing column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCloseable = CursorUtil.getColumnIndexOrThrow(_cursor, "closeable");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final DescribedItem _result;
      // Only the first matching row is used; with no ORDER BY, which of several rows with the same
      // type comes first is not fixed.
      if (_cursor.moveToFirst()) {
        _result = new DescribedItem();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        // The table's id column is stored in the position field, the same field the insert binds
        // to id.
        _result.position = _tmpId;
        final boolean _tmpCloseable;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCloseable);
        // Any non-zero value counts as true, so 1 and 2 both give true and 0 gives false; insert
        // writes only 1 or 0.
        _tmpCloseable = _tmp != 0;
        _result.setCloseable(_tmpCloseable);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _result.setDescription(_tmpDescription);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _result.setTitle(_tmpTitle);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
      } else {
        // No tooltip of that type yields null, which callers must handle.
        _result = null;
      }
      return _result;
    } finally {
      // Frees the cursor and the pooled query on every path.
      _cursor.close();
      _statement.release();
    }
  }
}
