package app.checksum;

import android.database.Cursor;

import app.model.TextEntry;

import e1.v_2;
import e1.x;
import g1.b_2;
import i1.e_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes aboutUsSocial. offset maps to id, index is bound to about_us_id on insert,
 * label maps to link and description to image.
 */
public final class AboutUsSocialDaoImpl implements AboutUsSocialDao {
  public final v_2 __db;

  public final AboutUsSocialInsertAdapter __insertionAdapterOfTextEntry;

  public final AboutUsSocialDeleteAdapter __preparedStmtOfDeleteAll;

  public AboutUsSocialDaoImpl(v_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfTextEntry = new AboutUsSocialInsertAdapter(__db);
    this.__preparedStmtOfDeleteAll = new AboutUsSocialDeleteAdapter(__db);
  }

  /**
   * Removes every aboutUsSocial row. Both finally calls run even when the delete throws.
   */
  @Override
  public void deleteAll() {
    __db.b();
    e_2 _stmt = __preparedStmtOfDeleteAll.a();
    __db.c();
    try {
      _stmt.x();
      // Reached only when the delete did not throw. Keep it last inside try.
      __db.o();
    } finally {
      __db.k();
      __preparedStmtOfDeleteAll.d(_stmt);
    }
  }

  @Override
  public List<TextEntry> getAll() {
    final String _sql = "select * from aboutUsSocial ";
    final x _statement = x.q(_sql, 0);
    __db.b();
    final Cursor _cursor = __db.n(_statement);
    try {
      final int _cursorIndexOfId = b_2.a(_cursor, "id");
      // about_us_id is passed as the first constructor argument. On insert, the adapter binds
      // index to this column.
      final int _cursorIndexOfOffset = b_2.a(_cursor, "about_us_id");
      final int _cursorIndexOfLabel = b_2.a(_cursor, "link");
      final int _cursorIndexOfDescription = b_2.a(_cursor, "image");
      // Capacity is preset from the row count. An empty table gives an empty list.
      final List<TextEntry> _result = new ArrayList<TextEntry>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TextEntry _item;
        final int _tmpOffset;
        _tmpOffset = _cursor.getInt(_cursorIndexOfOffset);
        final String _tmpLabel;
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmpLabel = null;
        } else {
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item = new TextEntry(_tmpOffset,_tmpLabel,_tmpDescription);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        // id is assigned to offset after construction, matching the insert's binding of offset to
        // id.
        _item.offset = _tmpId;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closed in finally so a failure while mapping still closes the cursor.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The insert SQL uses INSERT OR ABORT. A conflicting row raises, and the o() call is skipped.
   */
  @Override
  public void insertAll(final List<TextEntry> param) {
    __db.b();
    __db.c();
    try {
      __insertionAdapterOfTextEntry.f(param);
      __db.o();
    } finally {
      __db.k();
    }
  }
}
