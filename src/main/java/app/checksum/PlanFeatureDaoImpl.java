/*
 * Stores PlanFeatureItem objects in the planFeatures table through Room. insertAll adds a list in
 * one transaction, getByPlanId returns every row whose plan_id matches, and deleteAll empties the
 * table. is_available is stored as 1 or 0 and read back as true for any nonzero value.
 */
package app.checksum;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.PlanFeatureItem;

import java.util.ArrayList;
import java.util.List;

public final class PlanFeatureDaoImpl implements PlanFeatureDao {
  public final RoomDatabase __db;

  public final PlanFeatureInsertAdapter __insertAdapterOfPlanFeatureItem;

  public final PlanFeatureDeleteQuery __deleteQuery;

  public PlanFeatureDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfPlanFeatureItem = new PlanFeatureInsertAdapter(__db);
    this.__deleteQuery = new PlanFeatureDeleteQuery(__db);
  }

  @Override
  public void insertAll(final List<PlanFeatureItem> features) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list shares one transaction. A failing row aborts the insert, and endTransaction
      // rolls back the rows already added in this call.
      __insertAdapterOfPlanFeatureItem.insert(features);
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
  public List<PlanFeatureItem> getByPlanId(final int planId) {
    // All matching rows come back in the order SQLite yields them. A plan with no features gives
    // an empty list, not null.
    final String _sql = "SELECT * FROM planFeatures WHERE plan_id = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, planId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indexes are resolved once before the loop, so a missing column throws even when no rows
      // match.
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "row_id");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfIsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_available");
      final List<PlanFeatureItem> _result = new ArrayList<PlanFeatureItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PlanFeatureItem _item;
        _item = new PlanFeatureItem();
        _item.index = _cursor.getInt(_cursorIndexOfIndex);
        // plan_id is read with getInt and passed to the setter, while the title below may be null.
        _item.setPlanId(_cursor.getInt(_cursorIndexOfPlanId));
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final boolean _tmpIsAvailable;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAvailable);
        // Any nonzero value counts as available, so 1 and 2 both give true and only 0 gives false.
        _tmpIsAvailable = _tmp != 0;
        _item.setAvailable(_tmpIsAvailable);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static final class PlanFeatureInsertAdapter extends EntityInsertionAdapter<PlanFeatureItem> {
    public PlanFeatureInsertAdapter(RoomDatabase database) {
      super(database);
    }

    @Override
    public String createQuery() {
      // nullif(?, 0) turns an index of 0 into NULL so that SQLite assigns an INTEGER PRIMARY KEY
      // row_id. Nonzero values are inserted as given.
      return "INSERT OR ABORT INTO `planFeatures` (`row_id`,`plan_id`,`title`,`is_available`) VALUES (nullif(?, 0),?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, PlanFeatureItem entity) {
      stmt.bindLong(1, entity.index);
      stmt.bindLong(2, entity.getPlanId());
      if (entity.getTitle() == null) {
        stmt.bindNull(3);
      } else {
        stmt.bindString(3, entity.getTitle());
      }
      final int _tmp;
      // The flag is stored as 1 for true and 0 for false, and getByPlanId reads it back unchanged.
      _tmp = entity.isAvailable() ? 1 : 0;
      stmt.bindLong(4, _tmp);
    }
  }

  public static final class PlanFeatureDeleteQuery extends SharedSQLiteStatement {
    public PlanFeatureDeleteQuery(RoomDatabase database) {
      super(database);
    }

    @Override
    public String createQuery() {
      // This removes features for every plan, not only one plan_id.
      final String query = "DELETE FROM planFeatures";
      return query;
    }
  }
}
