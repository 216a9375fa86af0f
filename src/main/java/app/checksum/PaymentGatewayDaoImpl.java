/*
 * Stores PaymentGateway lists in the paymentGateways table through Room. The constructor builds
 * one insert adapter and one reusable delete statement over the same database. insert and clear
 * each run in their own transaction, and getAll rebuilds every row into a new PaymentGateway,
 * restoring its row id after construction.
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

import app.model.PaymentGateway;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PaymentGatewayDaoImpl implements PaymentGatewayDao {
  public final RoomDatabase db;

  public final PaymentGatewayInsertAdapter insertAdapter;

  public final PaymentGatewayDeleteQuery deleteQuery;

  public PaymentGatewayDaoImpl(RoomDatabase database) {
    this.db = database;
    this.insertAdapter = new PaymentGatewayInsertAdapter(database);
    new AtomicBoolean(false);
    this.deleteQuery = new PaymentGatewayDeleteQuery(database);
  }

  @Override
  public void clear() {
    db.assertNotSuspendingTransaction();
    // The compiled delete is shared: it is acquired before the transaction and released in finally
    // after endTransaction, so a throwing delete still returns it.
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
  public void insert(List<PaymentGateway> localItems) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // All items are written in a single transaction; a failure on any item rolls back the whole
      // list.
      insertAdapter.insert(localItems);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<PaymentGateway> getAll() {
    // A pooled query with no arguments; it is released in finally once the cursor has closed.
    final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("select * from paymentGateways ", 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = db.query(_sql);
    try {
      // Each lookup throws if the select no longer returns that column.
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_gateway_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      // The row count presizes the list; an empty table returns an empty list, not null.
      final List<PaymentGateway> _result = new ArrayList<PaymentGateway>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PaymentGateway _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTitle;
        // A NULL name or image stays null rather than being read as text.
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _item = new PaymentGateway(_tmpId,_tmpTitle,_tmpImage);
        // The id column goes onto id after construction; the constructor receives
        // payment_gateway_id, name and image.
        _item.id = _cursor.getInt(_cursorIndexOfIndex);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _sql.release();
    }
  }
}
