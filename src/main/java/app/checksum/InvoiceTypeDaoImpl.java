/*
 * Stores DefaultPlanHolder lists in the invoiceTypes table and reads the same rows back as
 * SubtitledItem objects through Room. The constructor builds one insert adapter and one reusable
 * delete statement over the same database. insert and clear each run in a transaction of their
 * own. getAll maps every row, turning the is_service integer back into a boolean.
 */
package app.checksum;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import app.model.DefaultPlanHolder;
import app.model.SubtitledItem;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InvoiceTypeDaoImpl implements InvoiceTypeDao {
  public final RoomDatabase db;

  public final InvoiceTypeInsertAdapter insertAdapter;

  public final InvoiceTypeDeleteQuery deleteQuery;

  public InvoiceTypeDaoImpl(RoomDatabase database) {
    this.db = database;
    this.insertAdapter = new InvoiceTypeInsertAdapter(database);
    this.deleteQuery = new InvoiceTypeDeleteQuery(database);
  }

  @Override
  public void insert(List<DefaultPlanHolder> invoiceTypeItems) {
    // Room rejects this blocking call if it is made from inside a suspending (coroutine)
    // transaction.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Every item is written under one transaction; if one fails, success is never marked and the
      // earlier rows in the batch are rolled back too.
      insertAdapter.insert(invoiceTypeItems);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void clear() {
    db.assertNotSuspendingTransaction();
    // The shared compiled delete is taken before the transaction and handed back in finally, after
    // endTransaction, whether or not the delete succeeded.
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
  public List<SubtitledItem> getAll() {
    // A pooled query with zero arguments; it must be released once the cursor is closed.
    final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("select * from invoiceTypes ", 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = db.query(_sql);
    try {
      // Each lookup throws if the select no longer returns that column.
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_title");
      final int _cursorIndexOfIsService = CursorUtil.getColumnIndexOrThrow(_cursor, "is_service");
      // The cursor's row count presizes the list; an empty table returns an empty list.
      final List<SubtitledItem> _result = new ArrayList<SubtitledItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SubtitledItem _item;
        final String _tmpImage;
        // Each text column is checked for NULL first, so a stored NULL stays null in the item.
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpSubTitle;
        if (_cursor.isNull(_cursorIndexOfSubTitle)) {
          _tmpSubTitle = null;
        } else {
          _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
        }
        final boolean _tmpIsService;
        // The adapter writes true as 1 and false as 0; here any non-zero value reads as true.
        _tmpIsService = _cursor.getInt(_cursorIndexOfIsService) != 0;
        _item = new SubtitledItem(_tmpImage,_tmpTitle,_tmpSubTitle,_tmpIsService);
        // The id column is assigned after construction; it is not among the constructor arguments.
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
