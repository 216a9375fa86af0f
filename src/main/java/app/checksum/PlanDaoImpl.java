/*
 * Implements PlanDao over the plans table. getAll maps every row to a Plan, insertAll writes a
 * list inside one transaction via PlanInsertAdapter, and deleteAll clears the table with
 * PlanDeleteAdapter's shared statement. The adapters are created once in the constructor and
 * reused, and every method runs synchronously on the caller's thread against the same
 * RoomDatabase.
 */
package app.checksum;

import android.database.Cursor;

import app.model.Plan;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PlanDaoImpl implements PlanDao {
  public final RoomDatabase __db;

  public final PlanInsertAdapter __insertionAdapterOfPlan;

  public final PlanDeleteAdapter __preparedStmtOfDeleteAll;

  /**
   * The insert and delete adapters are built once against the given database, so each later call
   * reuses them.
   */
  public PlanDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlan = new PlanInsertAdapter(__db);
    new AtomicBoolean(false);
    this.__preparedStmtOfDeleteAll = new PlanDeleteAdapter(__db);
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared delete statement is acquired outside the transaction and always released in
    // finally, so a failed delete still frees it for the next call.
    SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // If this throws, setTransactionSuccessful is skipped and endTransaction rolls the delete
      // back, leaving the table as it was.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void insertAll(final List<Plan> param) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction. An OR ABORT conflict on any plan throws and
      // skips setTransactionSuccessful, so none of the list is kept.
      __insertionAdapterOfPlan.insert(param);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Plan> getAll() {
    final String _sql = "select * from plans";
    // This takes a pooled query with zero arguments, which goes back to the pool through release
    // in finally once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement);
    try {
      // Each column position is resolved by name, and a missing column throws here before any plan
      // is built.
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "row_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitlePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "title_price");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfTitleButton = CursorUtil.getColumnIndexOrThrow(_cursor, "title_button");
      final int _cursorIndexOfPriceUnitTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "price_unit_title");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfPlanColor = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_color");
      final int _cursorIndexOfCostPerMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "cost_per_month");
      // The list is sized to the row count, so an empty table returns an empty list, not null.
      final List<Plan> _result = new ArrayList<Plan>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Plan _item;
        _item = new Plan();
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        // row_id becomes index and id becomes id as plain fields, while the seven text columns go
        // through setters.
        _item.index = _tmpIndex;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.id = _tmpId;
        final String _tmpTitlePrice;
        // Every text column is tested with isNull first, so a SQL NULL reaches the setter as a
        // Java null.
        if (_cursor.isNull(_cursorIndexOfTitlePrice)) {
          _tmpTitlePrice = null;
        } else {
          _tmpTitlePrice = _cursor.getString(_cursorIndexOfTitlePrice);
        }
        _item.setTitlePrice(_tmpTitlePrice);
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _item.setImage(_tmpImage);
        final String _tmpTitleButton;
        if (_cursor.isNull(_cursorIndexOfTitleButton)) {
          _tmpTitleButton = null;
        } else {
          _tmpTitleButton = _cursor.getString(_cursorIndexOfTitleButton);
        }
        _item.setTitleButton(_tmpTitleButton);
        final String _tmpPriceUnitTitle;
        if (_cursor.isNull(_cursorIndexOfPriceUnitTitle)) {
          _tmpPriceUnitTitle = null;
        } else {
          _tmpPriceUnitTitle = _cursor.getString(_cursorIndexOfPriceUnitTitle);
        }
        _item.setPriceUnitTitle(_tmpPriceUnitTitle);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpPlanColor;
        if (_cursor.isNull(_cursorIndexOfPlanColor)) {
          _tmpPlanColor = null;
        } else {
          _tmpPlanColor = _cursor.getString(_cursorIndexOfPlanColor);
        }
        _item.setPlanColor(_tmpPlanColor);
        final String _tmpCostPerMonth;
        if (_cursor.isNull(_cursorIndexOfCostPerMonth)) {
          _tmpCostPerMonth = null;
        } else {
          _tmpCostPerMonth = _cursor.getString(_cursorIndexOfCostPerMonth);
        }
        _item.setCostPerMonth(_tmpCostPerMonth);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
