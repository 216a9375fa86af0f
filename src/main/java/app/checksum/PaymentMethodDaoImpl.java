/*
 * Implements PaymentMethodDao over the paymentMethod table. deleteAll empties it through
 * PaymentMethodDeleteAdapter's shared statement, insertAll writes a list in one transaction
 * through PaymentMethodInsertAdapter, and getAll rebuilds ProductParams objects from every row.
 * All calls are synchronous and use the single RoomDatabase given to the constructor.
 */
package app.checksum;

import android.database.Cursor;

import app.model.ProductParams;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class PaymentMethodDaoImpl implements PaymentMethodDao {
  public final RoomDatabase __db;

  public final PaymentMethodInsertAdapter __insertionAdapterOfProductParams;

  public final PaymentMethodDeleteAdapter __preparedStmtOfDeleteAll;

  public PaymentMethodDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductParams = new PaymentMethodInsertAdapter(__db);
    this.__preparedStmtOfDeleteAll = new PaymentMethodDeleteAdapter(__db);
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is held across the transaction and released in finally, whether the
    // delete commits or rolls back.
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
  public void insertAll(final List<ProductParams> param) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All items share one transaction. An aborted insert throws before setTransactionSuccessful,
      // so endTransaction discards the partial batch.
      __insertionAdapterOfProductParams.insert(param);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ProductParams> getAll() {
    final String _sql = "select * from paymentMethod ";
    // The query has no bind arguments, and the pooled query is released in the finally block after
    // the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement);
    try {
      // These name lookups throw if the table lacks a column, before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      // An empty table gives an empty list.
      final List<ProductParams> _result = new ArrayList<ProductParams>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProductParams _item;
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        final String _tmpTitle;
        // Text columns are null-checked, so a SQL NULL becomes a Java null.
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpSubtitle;
        if (_cursor.isNull(_cursorIndexOfSubtitle)) {
          _tmpSubtitle = null;
        } else {
          _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
        }
        final String _tmpBody;
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _tmpBody = null;
        } else {
          _tmpBody = _cursor.getString(_cursorIndexOfBody);
        }
        // payment_method_id, title, description and image go to the constructor in that order, and
        // the id column is assigned to index afterwards.
        _item = new ProductParams(_tmpOrder,_tmpTitle,_tmpSubtitle,_tmpBody);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfId);
        _item.index = _tmpIndex;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
