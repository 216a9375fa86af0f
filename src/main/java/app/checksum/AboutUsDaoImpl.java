package app.checksum;

import android.database.Cursor;

import app.model.ContentItem;

import e1.v_2;
import e1.x;
import g1.b_2;
import i1.e_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes aboutUs. Fields map as position to row_id, id to id, and image, title, value
 * and type to same-named columns.
 */
public final class AboutUsDaoImpl implements AboutUsDao {
  public final v_2 __db;

  public final AboutUsInsertAdapter __insertionAdapterOfContentItem;

  public final AboutUsDeleteAdapter __preparedStmtOfDeleteAll;

  public AboutUsDaoImpl(v_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfContentItem = new AboutUsInsertAdapter(__db);
    this.__preparedStmtOfDeleteAll = new AboutUsDeleteAdapter(__db);
  }

  /**
   * Removes every aboutUs row. Both finally calls run even when the delete throws.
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
  public List<ContentItem> getAll() {
    final String _sql = "select * from aboutUs ";
    final x _statement = x.q(_sql, 0);
    __db.b();
    final Cursor _cursor = __db.n(_statement);
    try {
      final int _cursorIndexOfRowId = b_2.a(_cursor, "row_id");
      final int _cursorIndexOfId = b_2.a(_cursor, "id");
      final int _cursorIndexOfImage = b_2.a(_cursor, "image");
      final int _cursorIndexOfTitle = b_2.a(_cursor, "title");
      final int _cursorIndexOfValue = b_2.a(_cursor, "value");
      final int _cursorIndexOfType = b_2.a(_cursor, "type");
      // Capacity is preset from the row count. An empty table gives an empty list, not null.
      final List<ContentItem> _result = new ArrayList<ContentItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ContentItem _item;
        _item = new ContentItem();
        final int _tmpRowId;
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        // row_id is loaded into position, the same field the insert adapter binds to row_id.
        _item.position = _tmpRowId;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.id = _tmpId;
        final String _tmpImage;
        // NULL text columns stay null in the item for all four string fields.
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _item.image = _tmpImage;
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.title = _tmpTitle;
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        _item.value = _tmpValue;
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.type = _tmpType;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closed in finally so an exception during mapping still closes the cursor.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The insert SQL uses INSERT OR ABORT. A row that breaks a constraint raises, and the o() call
   * is skipped.
   */
  @Override
  public void insertAll(final List<ContentItem> param) {
    __db.b();
    __db.c();
    try {
      __insertionAdapterOfContentItem.f(param);
      __db.o();
    } finally {
      __db.k();
    }
  }
}
