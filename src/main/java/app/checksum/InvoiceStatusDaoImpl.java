/*
 * Persists lists of UploadParams in the invoiceStatuses table through Room. The constructor builds
 * one insert adapter and one reusable delete statement over the same database. insert and clear
 * each run inside their own transaction, and getAll turns every row back into a new UploadParams,
 * with the title and color columns carrying the url and name fields.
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

import app.model.UploadParams;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InvoiceStatusDaoImpl implements InvoiceStatusDao {
  public final RoomDatabase db;

  public final InvoiceStatusInsertAdapter insertAdapter;

  public final InvoiceStatusDeleteQuery deleteQuery;

  public InvoiceStatusDaoImpl(RoomDatabase database) {
    this.db = database;
    this.insertAdapter = new InvoiceStatusInsertAdapter(database);
    new AtomicBoolean(false);
    this.deleteQuery = new InvoiceStatusDeleteQuery(database);
  }

  @Override
  public void clear() {
    db.assertNotSuspendingTransaction();
    // The shared delete statement is taken before the transaction and returned in the finally
    // block after it ends, so it is released even when the delete throws.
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
  public void insert(List<UploadParams> orderStatuses) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The whole list goes in under one transaction: if any row fails, none of the rows are kept.
      insertAdapter.insert(orderStatuses);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<UploadParams> getAll() {
    // A pooled query with no arguments; it is released in the finally block after the cursor
    // closes.
    final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("select * from invoiceStatuses ", 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = db.query(_sql);
    try {
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_status_id");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      // The cursor's row count presizes the list; an empty table returns an empty list, never
      // null.
      final List<UploadParams> _result = new ArrayList<UploadParams>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UploadParams _item;
        final int _tmpSize;
        _tmpSize = _cursor.getInt(_cursorIndexOfSize);
        final String _tmpUrl;
        // title holds the url field and color holds name, the same pairing the insert adapter
        // uses, so a round trip keeps the values in place.
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item = new UploadParams(_tmpSize,_tmpName,_tmpUrl);
        // The id column is set on index after construction; the constructor only takes
        // invoice_status_id, color and title.
        _item.index = _cursor.getInt(_cursorIndexOfIndex);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _sql.release();
    }
  }
}
