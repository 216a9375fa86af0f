/*
 * Keeps a site settings record in the behSiteGeneralSetting table through Room. setSiteInfo
 * inserts a SiteInfo, setEnabled overwrites the pending flag on every row, clear deletes every
 * row, and copy maps the first row back into a SiteInfo or returns null. Each of the three writes
 * runs inside a transaction that is committed only when setTransactionSuccessful is reached, so an
 * exception rolls the change back. The three helper statements are built once in the constructor
 * against the same RoomDatabase and reused by every call. Booleans are stored as 1 or 0 and read
 * back as true for any nonzero value.
 */
package app.checksum;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.SiteInfo;

public final class BehSiteGeneralSettingDaoImpl implements ValueHolder {
  public final RoomDatabase __db;

  public final BehSiteGeneralSettingInsertAdapter __insertAdapterOfBehSiteInfo;

  /**
   * Shared compiled UPDATE reused across setEnabled calls; each acquire must be paired with a
   * release so the statement can be handed out again.
   */
  public final BehSiteGeneralSettingUpdatePendingQuery __updatePendingQuery;

  public final BehSiteGeneralSettingDeleteQuery __deleteQuery;

  public BehSiteGeneralSettingDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfBehSiteInfo = new BehSiteGeneralSettingInsertAdapter(__db);
    this.__updatePendingQuery = new BehSiteGeneralSettingUpdatePendingQuery(__db);
    this.__deleteQuery = new BehSiteGeneralSettingDeleteQuery(__db);
  }

  @Override
  public void setSiteInfo(final SiteInfo behSiteSetting) {
    // Room rejects this blocking call when it is made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Under INSERT OR ABORT a constraint failure throws here, setTransactionSuccessful is
      // skipped, and endTransaction rolls the insert back.
      __insertAdapterOfBehSiteInfo.insert(behSiteSetting);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void setEnabled(final boolean isPending) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __updatePendingQuery.acquire();
    int _argIndex = 1;
    // The flag is bound as 1 or 0, so true binds 1. The UPDATE has no WHERE clause, so every row
    // gets this value, and an empty table stays unchanged.
    final int _tmp = isPending ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The release happens after endTransaction in the finally block, so the shared statement
      // goes back to the pool whether the update succeeded or threw.
      __updatePendingQuery.release(_stmt);
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __deleteQuery.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteQuery.release(_stmt);
    }
  }

  @Override
  public SiteInfo copy() {
    // There is no ORDER BY, so when the table holds several rows the one mapped below is whichever
    // row SQLite yields first.
    final String _sql = "select * from behSiteGeneralSetting";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement);
    try {
      // Every index is resolved before moveToFirst, so a missing or renamed column throws
      // IllegalArgumentException even when the table is empty.
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "row_id");
      final int _cursorIndexOfIsPending = CursorUtil.getColumnIndexOrThrow(_cursor, "beh_site_pending");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "beh_site_active");
      final int _cursorIndexOfIsRegistered = CursorUtil.getColumnIndexOrThrow(_cursor, "is_beh_site_register");
      final int _cursorIndexOfSubDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "beh_site_sub_domain");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "beh_site_url");
      final int _cursorIndexOfBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "beh_site_base_url");
      final SiteInfo _result;
      if (_cursor.moveToFirst()) {
        _result = new SiteInfo();
        _result.index = _cursor.getInt(_cursorIndexOfIndex);
        final boolean _tmpIsPending;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsPending);
        // Any nonzero stored value reads as true, so a stored 2 still maps to pending.
        _tmpIsPending = _tmp != 0;
        _result.setPending(_tmpIsPending);
        final boolean _tmpIsActive;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp_1 != 0;
        _result.setActive(_tmpIsActive);
        final boolean _tmpIsRegistered;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsRegistered);
        _tmpIsRegistered = _tmp_2 != 0;
        _result.setRegistered(_tmpIsRegistered);
        final String _tmpSubDomain;
        // A SQL NULL stays a Java null rather than being read through getString. The url and base
        // URL below follow the same rule.
        if (_cursor.isNull(_cursorIndexOfSubDomain)) {
          _tmpSubDomain = null;
        } else {
          _tmpSubDomain = _cursor.getString(_cursorIndexOfSubDomain);
        }
        _result.setSubDomain(_tmpSubDomain);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _result.setUrl(_tmpUrl);
        final String _tmpBaseUrl;
        if (_cursor.isNull(_cursorIndexOfBaseUrl)) {
          _tmpBaseUrl = null;
        } else {
          _tmpBaseUrl = _cursor.getString(_cursorIndexOfBaseUrl);
        }
        _result.setBaseUrl(_tmpBaseUrl);
      } else {
        // An empty table yields null, not a blank SiteInfo, so callers must null-check the result.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled RoomSQLiteQuery is released on both the return path
      // and the exception path.
      _cursor.close();
      _statement.release();
    }
  }

  public static final class BehSiteGeneralSettingInsertAdapter extends EntityInsertionAdapter<SiteInfo> {
    public BehSiteGeneralSettingInsertAdapter(RoomDatabase database) {
      super(database);
    }

    @Override
    public String createQuery() {
      // nullif(?, 0) turns an index of 0 into NULL, so for an INTEGER PRIMARY KEY row_id SQLite
      // assigns the next rowid. Any other index is inserted as given.
      return "INSERT OR ABORT INTO `behSiteGeneralSetting` (`row_id`,`beh_site_pending`,`beh_site_active`,`is_beh_site_register`,`beh_site_sub_domain`,`beh_site_url`,`beh_site_base_url`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, SiteInfo entity) {
      // Bind positions follow the column order in createQuery: 1 is row_id, 2 to 4 are the three
      // flags as 1/0, and 5 to 7 are the nullable strings.
      stmt.bindLong(1, entity.index);
      final int _tmp;
      _tmp = entity.isPending() ? 1 : 0;
      stmt.bindLong(2, _tmp);
      final int _tmp_1;
      _tmp_1 = entity.isActive() ? 1 : 0;
      stmt.bindLong(3, _tmp_1);
      final int _tmp_2;
      _tmp_2 = entity.isRegistered() ? 1 : 0;
      stmt.bindLong(4, _tmp_2);
      // A null subdomain, url or base URL is written as SQL NULL and read back as null by copy, so
      // null stays distinct from an empty string across the round trip.
      if (entity.getSubDomain() == null) {
        stmt.bindNull(5);
      } else {
        stmt.bindString(5, entity.getSubDomain());
      }
      if (entity.getUrl() == null) {
        stmt.bindNull(6);
      } else {
        stmt.bindString(6, entity.getUrl());
      }
      if (entity.getBaseUrl() == null) {
        stmt.bindNull(7);
      } else {
        stmt.bindString(7, entity.getBaseUrl());
      }
    }
  }

  public static final class BehSiteGeneralSettingUpdatePendingQuery extends SharedSQLiteStatement {
    public BehSiteGeneralSettingUpdatePendingQuery(RoomDatabase database) {
      super(database);
    }

    @Override
    public String createQuery() {
      // With no WHERE clause, this sets beh_site_pending on all rows at once.
      final String query = "UPDATE behSiteGeneralSetting SET beh_site_pending = ?";
      return query;
    }
  }

  public static final class BehSiteGeneralSettingDeleteQuery extends SharedSQLiteStatement {
    public BehSiteGeneralSettingDeleteQuery(RoomDatabase database) {
      super(database);
    }

    @Override
    public String createQuery() {
      final String query = "DELETE FROM behSiteGeneralSetting";
      return query;
    }
  }
}
