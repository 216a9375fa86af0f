/*
 * Stores TaggedEntry objects in the trackingStatus table through Room. insertAll writes a list in
 * one transaction, getAll rebuilds every row as a TaggedEntry, and deleteAll empties the table.
 * The insert adapter and getAll share one column mapping: rowId to id, entity.id to tracking_id,
 * title to title, and tag to image. Changing either side therefore requires changing the other.
 */
package app.checksum;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.TaggedEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TrackingStatusDaoImpl implements TrackingStatusDao {
  public final RoomDatabase __db;

  public final TrackingStatusInsertAdapter __insertAdapterOfTaggedEntry;

  public final TrackingStatusDeleteQuery __deleteQuery;

  public TrackingStatusDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfTaggedEntry = new TrackingStatusInsertAdapter(__db);
    // Created but never stored
    new AtomicBoolean(false);
    this.__deleteQuery = new TrackingStatusDeleteQuery(__db);
  }

  @Override
  public void insertAll(final List<TaggedEntry> statuses) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A failing row aborts the statement, and endTransaction then rolls back every row inserted
      // so far, so the table keeps its prior contents.
      __insertAdapterOfTaggedEntry.insert(statuses);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __deleteQuery.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteQuery.release(_stmt);
    }
  }

  @Override
  public List<TaggedEntry> getAll() {
    // All rows are read with no filter or ordering; an empty table gives an empty list.
    final String _sql = "select * from trackingStatus ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement);
    try {
      // The id column fills rowId, while tracking_id, title and image are passed to the
      // constructor in that order.
      final int _cursorIndexOfOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "tracking_id");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final List<TaggedEntry> _result = new ArrayList<TaggedEntry>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TaggedEntry _item;
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpLabel;
        // image may be NULL and stays null here; the insert adapter fills this column from the
        // entry's tag field.
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmpLabel = null;
        } else {
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        }
        _item = new TaggedEntry(_tmpIndex,_tmpDescription,_tmpLabel);
        // rowId is set after construction because the constructor takes only tracking_id, title
        // and image.
        _item.rowId = _cursor.getInt(_cursorIndexOfOffset);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static final class TrackingStatusInsertAdapter extends EntityInsertionAdapter<TaggedEntry> {
    public TrackingStatusInsertAdapter(RoomDatabase database) {
      super(database);
    }

    @Override
    public String createQuery() {
      // nullif(?, 0) stores a rowId of 0 as NULL so that SQLite assigns an INTEGER PRIMARY KEY id.
      // If id is that key, a rowId already in the table makes the insert abort.
      return "INSERT OR ABORT INTO `trackingStatus` (`id`,`tracking_id`,`title`,`image`) VALUES (nullif(?, 0),?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, TaggedEntry entity) {
      stmt.bindLong(1, entity.rowId);
      stmt.bindLong(2, entity.id);
      if (entity.title == null) {
        stmt.bindNull(3);
      } else {
        stmt.bindString(3, entity.title);
      }
      // tag goes into the image column. A null tag becomes SQL NULL and comes back as null in
      // getAll.
      if (entity.tag == null) {
        stmt.bindNull(4);
      } else {
        stmt.bindString(4, entity.tag);
      }
    }
  }

  public static final class TrackingStatusDeleteQuery extends SharedSQLiteStatement {
    public TrackingStatusDeleteQuery(RoomDatabase database) {
      super(database);
    }

    @Override
    public String createQuery() {
      // With no WHERE clause, deleteAll removes every tracking status row.
      final String query = "DELETE FROM trackingStatus";
      return query;
    }
  }
}
