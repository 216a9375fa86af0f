/*
 * Writes and reads PlanDurationInfo records in the planDurationsInfo table. insert sends a list
 * through PlanDurationInfoInsertionAdapter in one transaction, and clear deletes all rows with
 * PlanDurationInfoDeleteAdapter's shared statement. getPlanDurationsInfo returns at most one
 * record for a plan id, filled through setters, or null when none matches. The adapters are
 * created once and reused on every call.
 */
package app.checksum;

import android.database.Cursor;

import app.model.PlanDurationInfo;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PlanDurationInfoDaoImpl implements PlanDurationInfoDao {
  // Database handle behind both adapters and the lookup query.
  public final RoomDatabase __db;

  public final PlanDurationInfoInsertionAdapter __insertionAdapterOfPlanDurationInfo;

  public final PlanDurationInfoDeleteAdapter __preparedStmtOfClear;

  public PlanDurationInfoDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlanDurationInfo = new PlanDurationInfoInsertionAdapter(__db);
    this.__preparedStmtOfClear = new PlanDurationInfoDeleteAdapter(__db);
  }

  @Override
  public final void insert(final List<PlanDurationInfo> planDurationInfos) {
    // Blocking-call guard; it throws before any transaction is opened if called from inside a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With INSERT OR ABORT, a clash such as a duplicate row_id throws, and the whole list is
      // rolled back because the commit mark is skipped.
      __insertionAdapterOfPlanDurationInfo.insert(planDurationInfos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public final void clear() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the try block so the finally block releases only a statement that was
    // obtained.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Hands the shared statement back for later clear calls, even after a failed delete.
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public final PlanDurationInfo getPlanDurationsInfo(final int planId) {
    // Filters on plan_id with one bound argument, so the pooled query is acquired with one slot.
    final String _sql = "SELECT * FROM planDurationsInfo WHERE plan_id = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bind index 1 is the first placeholder; e.g. planId 7 matches rows with plan_id 7.
    _statement.bindLong(_argIndex, planId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement);
    try {
      // row_id goes into index. The costPerMonth column is camel case, unlike the others, so its
      // lookup name must match exactly or it throws.
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "row_id");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
      final int _cursorIndexOfCostPerMonthTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "cost_per_month_title");
      final int _cursorIndexOfPriceUnitTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "price_unit_title");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfCostPerMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "costPerMonth");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final PlanDurationInfo _result;
      // Only the first row is read. Extra rows for the same plan are ignored, and with no ORDER BY
      // which row comes first is not fixed.
      if (_cursor.moveToFirst()) {
        // Created only when a row exists, then filled through setters.
        _result = new PlanDurationInfo();
        final int _tmpKey;
        _tmpKey = _cursor.getInt(_cursorIndexOfKey);
        _result.index = _tmpKey;
        final int _tmpPlanId;
        _tmpPlanId = _cursor.getInt(_cursorIndexOfPlanId);
        _result.setPlanId(_tmpPlanId);
        final String _tmpCostPerMonthTitle;
        // NULL text columns stay null on the result instead of going through getString.
        if (_cursor.isNull(_cursorIndexOfCostPerMonthTitle)) {
          _tmpCostPerMonthTitle = null;
        } else {
          _tmpCostPerMonthTitle = _cursor.getString(_cursorIndexOfCostPerMonthTitle);
        }
        _result.setCostPerMonthTitle(_tmpCostPerMonthTitle);
        final String _tmpPriceUnitTitle;
        if (_cursor.isNull(_cursorIndexOfPriceUnitTitle)) {
          _tmpPriceUnitTitle = null;
        } else {
          _tmpPriceUnitTitle = _cursor.getString(_cursorIndexOfPriceUnitTitle);
        }
        _result.setPriceUnitTitle(_tmpPriceUnitTitle);
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _result.setImage(_tmpImage);
        final String _tmpCostPerMonth;
        if (_cursor.isNull(_cursorIndexOfCostPerMonth)) {
          _tmpCostPerMonth = null;
        } else {
          _tmpCostPerMonth = _cursor.getString(_cursorIndexOfCostPerMonth);
        }
        _result.setCostPerMonth(_tmpCostPerMonth);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _result.setTitle(_tmpTitle);
      } else {
        // No row for the plan yields null, so callers must check before using the result.
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor and returns the pooled query in every case.
      _cursor.close();
      _statement.release();
    }
  }
}
