/*
 * Stores and reads CodedEntry rows in the accountingFilters table of the RoomDatabase given to the
 * constructor. insertAll hands a whole batch to AccountingFilterInsertionAdapter. deleteAll
 * empties the table through AccountingFilterDeleteAdapter's shared statement. getAll maps every
 * row back into a CodedEntry. Each write runs in its own transaction, so a failure part-way leaves
 * the table as it was before the call.
 */
package app.checksum;

import android.database.Cursor;

import app.model.CodedEntry;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AccountingFilterDaoImpl implements FeatureDao {
  // Database handle that both adapters are built on; every query and transaction in this class
  // goes through it.
  public final RoomDatabase __db;

  // Built once in the constructor and reused by every insertAll call.
  public final AccountingFilterInsertionAdapter __insertionAdapterOfCodedEntry;

  // Shared DELETE statement; deleteAll must acquire it before use and release it afterwards.
  public final AccountingFilterDeleteAdapter __preparedStmtOfDeleteAll_1;

  public AccountingFilterDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCodedEntry = new AccountingFilterInsertionAdapter(__db);
    // allocated but never stored
    new AtomicBoolean(false);
    this.__preparedStmtOfDeleteAll_1 = new AccountingFilterDeleteAdapter(__db);
  }

  @Override
  public final void deleteAll() {
    // Room's check that this blocking call is not made inside a suspending transaction; it runs
    // before acquire, so nothing is held if it throws.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll_1.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction in the finally block, so the shared statement returns
      // for reuse even when the delete threw.
      __preparedStmtOfDeleteAll_1.release(_stmt);
    }
  }

  @Override
  public final void insertAll(final List<CodedEntry> accountArray) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // INSERT OR ABORT makes a constraint clash such as a duplicate id throw here.
      // setTransactionSuccessful is then skipped, and endTransaction rolls back every row of the
      // batch that was already inserted.
      __insertionAdapterOfCodedEntry.insert(accountArray);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public final List<CodedEntry> getAll() {
    final String _sql = "select * from accountingFilters ";
    // The query has no placeholders, hence 0 arguments; the pooled query must be released in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are found by name, so their order in the select * result does not matter; a
      // missing column throws before any row is read.
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "accounting_filter_id");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "days");
      // Presized to the row count; an empty table gives an empty list, not null.
      final List<CodedEntry> _result = new ArrayList<CodedEntry>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CodedEntry _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpLabel;
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmpLabel = null;
        } else {
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        }
        final int _tmpCode;
        _tmpCode = _cursor.getInt(_cursorIndexOfCode);
        _item = new CodedEntry(_tmpId,_tmpLabel,_tmpCode);
        final int _tmpKey;
        _tmpKey = _cursor.getInt(_cursorIndexOfKey);
        // The table's id is the row key and is set after construction, while accounting_filter_id,
        // name and days feed the constructor; e.g. row (id 3, accounting_filter_id 12, name
        // "Rent", days 30) becomes CodedEntry(12, "Rent", 30) with rowId 3.
        _item.rowId = _tmpKey;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are freed even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
