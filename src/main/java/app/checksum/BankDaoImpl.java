package app.checksum;

import android.database.Cursor;

import app.model.IdLabel;
import e1.v_2;
import e1.x;
import g1.b_2;
import i1.e_2;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BankDaoImpl implements BankDao {
  public final v_2 __db;

  public final BankInsertionAdapter __insertionAdapterOfIdLabel;

  public final BankDeleteAdapter __preparedStmtOfDeleteAll_1;

  public BankDaoImpl(final v_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfIdLabel = new BankInsertionAdapter(__db);
    // allocated but never stored
    new AtomicBoolean(false);
    this.__preparedStmtOfDeleteAll_1 = new BankDeleteAdapter(__db);
  }

  @Override
  public final void insert(final List<IdLabel> plans) {
    __db.b();
    __db.c();
    try {
      __insertionAdapterOfIdLabel.f(plans);
      __db.o();
    } finally {
      __db.k();
    }
  }

  @Override
  public final void clear() {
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
  public final List<IdLabel> getAll() {
    final String _sql = "select * from banks ";
    final x _statement = x.q(_sql, 0);
    __db.b();
    final Cursor _cursor = __db.n(_statement);
    try {
      // id feeds key, bank_id feeds id and name feeds label.
      final int _cursorIndexOfKey = b_2.a(_cursor, "id");
      final int _cursorIndexOfId = b_2.a(_cursor, "bank_id");
      final int _cursorIndexOfLabel = b_2.a(_cursor, "name");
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
        // key is not a constructor argument, so it is set after construction.
        _item = new IdLabel(_tmpId,_tmpLabel);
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
