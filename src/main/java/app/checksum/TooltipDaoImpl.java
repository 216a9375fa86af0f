package app.checksum;

import android.database.Cursor;

import app.model.DescribedItem;
import e1.v_2;
import e1.x;
import g1.b_2;
import i1.e_2;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TooltipDaoImpl implements TooltipDao {
  public final v_2 __db;

  public final TooltipInsertionAdapter __insertionAdapterOfDescribedItem;

  public final TooltipDeleteAdapter __preparedStmtOfClear;

  public TooltipDaoImpl(final v_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfDescribedItem = new TooltipInsertionAdapter(__db);
    this.__preparedStmtOfClear = new TooltipDeleteAdapter(__db);
  }

  @Override
  public final void insert(final List<DescribedItem> plans) {
    __db.b();
    __db.c();
    try {
      __insertionAdapterOfDescribedItem.f(plans);
      __db.o();
    } finally {
      __db.k();
    }
  }

  @Override
  public final void clear() {
    __db.b();
    final e_2 _stmt = __preparedStmtOfClear.a();
    __db.c();
    try {
      _stmt.x();
      __db.o();
    } finally {
      __db.k();
      __preparedStmtOfClear.d(_stmt);
    }
  }

  @Override
  public final DescribedItem getTooltip(final String tooltipType) {
    final String _sql = "select * from tooltips where type=?  ";
    final x _statement = x.q(_sql, 1);
    int _argIndex = 1;
    _statement.p(_argIndex, tooltipType);
    __db.b();
    final Cursor _cursor = __db.n(_statement);
    try {
      final int _cursorIndexOfId = b_2.a(_cursor, "id");
      final int _cursorIndexOfCloseable = b_2.a(_cursor, "closeable");
      final int _cursorIndexOfDescription = b_2.a(_cursor, "description");
      final int _cursorIndexOfTitle = b_2.a(_cursor, "title");
      final int _cursorIndexOfType = b_2.a(_cursor, "type");
      final DescribedItem _result;
      if (_cursor.moveToFirst()) {
        _result = new DescribedItem();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        // The id column feeds key, not a separate id field.
        _result.key = _tmpId;
        final boolean _tmpCloseable;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCloseable);
        // Any nonzero stored value reads as true. This matches the 1 or 0 that the adapter writes.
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
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and statement are released even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
