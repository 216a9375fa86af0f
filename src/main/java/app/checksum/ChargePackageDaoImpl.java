/*
 * Stores ScoredEntry objects in the chargePackages table through Room. insertAll writes a whole
 * list in one transaction, getAll rebuilds every row as a ScoredEntry, and deleteAll empties the
 * table. The insert adapter and getAll share one column mapping: rowId to id, entity.id to
 * charge_package_id, title to name, and score to price.
 */
package app.checksum;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.ScoredEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ChargePackageDaoImpl implements ChargePackageDao {
  public final RoomDatabase __db;

  public final ChargePackageInsertAdapter __insertAdapterOfScoredEntry;

  public final ChargePackageDeleteQuery __deleteQuery;

  public ChargePackageDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfScoredEntry = new ChargePackageInsertAdapter(__db);
    // Created but never stored
    new AtomicBoolean(false);
    this.__deleteQuery = new ChargePackageDeleteQuery(__db);
  }

  @Override
  public void insertAll(final List<ScoredEntry> chargePackages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in under one transaction. If any row fails INSERT OR ABORT, the
      // exception skips setTransactionSuccessful and none of the list is kept.
      __insertAdapterOfScoredEntry.insert(chargePackages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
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
  public List<ScoredEntry> getAll() {
    // The query has no filter or ordering, so every row comes back in the order SQLite yields
    // them. An empty table gives an empty list, never null.
    final String _sql = "select * from chargePackages ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "charge_package_id");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      // getCount only sizes the list up front; the loop still adds exactly one item per row.
      final List<ScoredEntry> _result = new ArrayList<ScoredEntry>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ScoredEntry _item;
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfLabel);
        }
        final int _tmpScore;
        _tmpScore = _cursor.getInt(_cursorIndexOfScore);
        // The constructor receives charge_package_id, name and price in that order. rowId is not a
        // constructor argument, so it is set separately from the id column.
        _item = new ScoredEntry(_tmpIndex,_tmpName,_tmpScore);
        _item.rowId = _cursor.getInt(_cursorIndexOfOffset);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static final class ChargePackageInsertAdapter extends EntityInsertionAdapter<ScoredEntry> {
    public ChargePackageInsertAdapter(RoomDatabase database) {
      super(database);
    }

    @Override
    public String createQuery() {
      // nullif(?, 0) stores a rowId of 0 as NULL so that an INTEGER PRIMARY KEY id gets a fresh
      // value. If id is that key, a nonzero rowId already in the table aborts the insert.
      return "INSERT OR ABORT INTO `chargePackages` (`id`,`charge_package_id`,`name`,`price`) VALUES (nullif(?, 0),?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, ScoredEntry entity) {
      // rowId fills the id column and entity.id fills charge_package_id. getAll reverses this
      // exact mapping, so changing one side requires changing the other.
      stmt.bindLong(1, entity.rowId);
      stmt.bindLong(2, entity.id);
      if (entity.title == null) {
        stmt.bindNull(3);
      } else {
        stmt.bindString(3, entity.title);
      }
      stmt.bindLong(4, entity.score);
    }
  }

  public static final class ChargePackageDeleteQuery extends SharedSQLiteStatement {
    public ChargePackageDeleteQuery(RoomDatabase database) {
      super(database);
    }

    @Override
    public String createQuery() {
      final String query = "DELETE FROM chargePackages";
      return query;
    }
  }
}
