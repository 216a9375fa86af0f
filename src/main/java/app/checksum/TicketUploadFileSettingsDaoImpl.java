package app.checksum;

import android.database.Cursor;

import app.model.ExtendedStatsItem;
import e1.v_2;
import e1.x;
import g1.b_2;
import i1.e_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TicketUploadFileSettingsDaoImpl implements TicketUploadFileSettingsDao {
  public final v_2 __db;

  public final TicketUploadFileSettingsInsertionAdapter __insertionAdapterOfExtendedStatsItem;

  public final TicketUploadFileSettingsDeleteAdapter __preparedStmtOfDeleteAll;

  public TicketUploadFileSettingsDaoImpl(final v_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfExtendedStatsItem = new TicketUploadFileSettingsInsertionAdapter(__db);
    this.__preparedStmtOfDeleteAll = new TicketUploadFileSettingsDeleteAdapter(__db);
  }

  // Inserts a single item with the same c()/o()/k() order. o() is skipped if g() throws.
  @Override
  public final void insert(final ExtendedStatsItem settings) {
    __db.b();
    __db.c();
    try {
      __insertionAdapterOfExtendedStatsItem.g(settings);
      __db.o();
    } finally {
      __db.k();
    }
  }

  @Override
  public final void deleteAll() {
    __db.b();
    final e_2 _stmt = __preparedStmtOfDeleteAll.a();
    __db.c();
    try {
      _stmt.x();
      __db.o();
    } finally {
      __db.k();
      __preparedStmtOfDeleteAll.d(_stmt);
    }
  }

  // Only the first row is read. An empty table gives null, and any further rows are ignored.
  @Override
  public final ExtendedStatsItem getSettings() {
    final String _sql = "select * from ticketUploadFileSettings ";
    final x _statement = x.q(_sql, 0);
    __db.b();
    final Cursor _cursor = __db.n(_statement);
    try {
      final int _cursorIndexOfId = b_2.a(_cursor, "id");
      final int _cursorIndexOfVolume = b_2.a(_cursor, "volume");
      final int _cursorIndexOfFormat = b_2.a(_cursor, "format");
      final int _cursorIndexOfCount = b_2.a(_cursor, "count");
      final ExtendedStatsItem _result;
      if (_cursor.moveToFirst()) {
        _result = new ExtendedStatsItem();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.id = _tmpId;
        final double _tmpVolume;
        // volume is read as a double, matching the G bind in the adapter.
        _tmpVolume = _cursor.getDouble(_cursorIndexOfVolume);
        _result.volume = _tmpVolume;
        final String _tmpFormat;
        // A NULL format stays null instead of being read as text.
        if (_cursor.isNull(_cursorIndexOfFormat)) {
          _tmpFormat = null;
        } else {
          _tmpFormat = _cursor.getString(_cursorIndexOfFormat);
        }
        _result.format = _tmpFormat;
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _result.count = _tmpCount;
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
