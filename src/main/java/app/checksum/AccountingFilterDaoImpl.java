package app.checksum;

import android.database.Cursor;

import app.model.CodedEntry;
import e1.v_2;
import e1.x;
import g1.b_2;
import i1.e_2;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AccountingFilterDaoImpl implements AccountingFilterDao {
  public final v_2 __db;

  public final AccountingFilterInsertionAdapter __insertionAdapterOfCodedEntry;

  public final AccountingFilterDeleteAdapter __preparedStmtOfDeleteAll_1;

  public AccountingFilterDaoImpl(final v_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfCodedEntry = new AccountingFilterInsertionAdapter(__db);
    // allocated but never stored
    new AtomicBoolean(false);
    this.__preparedStmtOfDeleteAll_1 = new AccountingFilterDeleteAdapter(__db);
  }

  @Override
  public final void deleteAll() {
    __db.b();
    final e_2 _stmt = __preparedStmtOfDeleteAll_1.a();
    __db.c();
    try {
      _stmt.x();
      __db.o();
    } finally {
      __db.k();
      __preparedStmtOfDeleteAll_1.d(_stmt);
    }
  }

  @Override
  public final void insertAll(final List<CodedEntry> accountArray) {
    __db.b();
    __db.c();
    try {
      __insertionAdapterOfCodedEntry.f(accountArray);
      __db.o();
    } finally {
      __db.k();
    }
  }

  @Override
  public final List<CodedEntry> getAll() {
    final String _sql = "select * from accountingFilters ";
    final x _statement = x.q(_sql, 0);
    __db.b();
    final Cursor _cursor = __db.n(_statement);
    try {
      // The table's id feeds key, accounting_filter_id feeds id, name feeds label and days feeds
      // code.
      final int _cursorIndexOfKey = b_2.a(_cursor, "id");
      final int _cursorIndexOfId = b_2.a(_cursor, "accounting_filter_id");
      final int _cursorIndexOfLabel = b_2.a(_cursor, "name");
      final int _cursorIndexOfCode = b_2.a(_cursor, "days");
      // An empty table yields an empty list, never null.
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
        // key is not a constructor argument, so it is set after construction.
        _item = new CodedEntry(_tmpId,_tmpLabel,_tmpCode);
        final int _tmpKey;
        _tmpKey = _cursor.getInt(_cursorIndexOfKey);
        _item.key = _tmpKey;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
