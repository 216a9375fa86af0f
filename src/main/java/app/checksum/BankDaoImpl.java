/*
 * Keeps IdLabel rows in the banks table. insert writes a list through BankInsertionAdapter in one
 * transaction, clear deletes every row through BankDeleteAdapter's shared statement, and getAll
 * rebuilds each row as an IdLabel. Both adapters are created once in the constructor and reused on
 * every call.
 */
package app.checksum;

import android.database.Cursor;

import app.model.IdLabel;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BankDaoImpl implements BankDao {
  // Database handle shared by both adapters and by getAll.
  public final RoomDatabase __db;

  public final BankInsertionAdapter __insertionAdapterOfIdLabel;

  public final BankDeleteAdapter __preparedStmtOfDeleteAll_1;

  public BankDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfIdLabel = new BankInsertionAdapter(__db);
    // allocated but never stored
    new AtomicBoolean(false);
    this.__preparedStmtOfDeleteAll_1 = new BankDeleteAdapter(__db);
  }

  @Override
  public final void insert(final List<IdLabel> plans) {
    // Rejects a blocking call made from inside a suspending transaction, before any transaction is
    // opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // INSERT OR ABORT throws on a constraint clash. The commit mark on the next line is then
      // never reached, so the whole list is rolled back.
      __insertionAdapterOfIdLabel.insert(plans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public final void clear() {
    __db.assertNotSuspendingTransaction();
    // Acquired outside the try block, so release is only attempted for a statement that was
    // actually obtained.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll_1.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returns the shared statement for the next clear, even if the delete failed.
      __preparedStmtOfDeleteAll_1.release(_stmt);
    }
  }

  @Override
  public final List<IdLabel> getAll() {
    final String _sql = "select * from banks ";
    // No placeholders, so 0 arguments; the pooled query is released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement);
    try {
      // bank_id and the table's id are separate columns: id becomes rowId, while bank_id is the
      // IdLabel id.
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_id");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      // Sized to the row count; no rows gives an empty list.
      final List<IdLabel> _result = new ArrayList<IdLabel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final IdLabel _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpLabel;
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmpLabel = null;
        } else {
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        }
        _item = new IdLabel(_tmpId,_tmpLabel);
        final int _tmpKey;
        _tmpKey = _cursor.getInt(_cursorIndexOfKey);
        // Set after construction because the constructor takes only the bank id and label; e.g.
        // row (id 2, bank_id 40, name "X") gives IdLabel(40, "X") with rowId 2.
        _item.rowId = _tmpKey;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs whether mapping succeeds or throws.
      _cursor.close();
      _statement.release();
    }
  }
}
