package app.checksum;

import android.database.Cursor;

import app.model.PlanDurationInfo;
import e1.v_2;
import e1.x;
import g1.b_2;
import i1.e_2;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PlanDurationInfoDaoImpl implements PlanDurationInfoDao {
  public final v_2 __db;

  public final PlanDurationInfoInsertionAdapter __insertionAdapterOfPlanDurationInfo;

  public final PlanDurationInfoDeleteAdapter __preparedStmtOfClear;

  public PlanDurationInfoDaoImpl(final v_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlanDurationInfo = new PlanDurationInfoInsertionAdapter(__db);
    this.__preparedStmtOfClear = new PlanDurationInfoDeleteAdapter(__db);
  }

  @Override
  public final void insert(final List<PlanDurationInfo> planDurationInfos) {
    __db.b();
    __db.c();
    try {
      __insertionAdapterOfPlanDurationInfo.f(planDurationInfos);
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

  // Returns only the first row matching planId. No match gives null, and extra matches are
  // ignored.
  @Override
  public final PlanDurationInfo getPlanDurationsInfo(final int planId) {
    final String _sql = "SELECT * FROM planDurationsInfo WHERE plan_id = ? ";
    final x _statement = x.q(_sql, 1);
    int _argIndex = 1;
    _statement.b0(_argIndex, planId);
    __db.b();
    final Cursor _cursor = __db.n(_statement);
    try {
      // row_id feeds key. Every lookup name must match the table column exactly.
      final int _cursorIndexOfKey = b_2.a(_cursor, "row_id");
      final int _cursorIndexOfPlanId = b_2.a(_cursor, "plan_id");
      final int _cursorIndexOfCostPerMonthTitle = b_2.a(_cursor, "cost_per_month_title");
      final int _cursorIndexOfPriceUnitTitle = b_2.a(_cursor, "price_unit_title");
      final int _cursorIndexOfImage = b_2.a(_cursor, "image");
      // This column is spelled costPerMonth, in camelCase unlike its neighbours, and the lookup
      // must use that exact spelling.
      final int _cursorIndexOfCostPerMonth = b_2.a(_cursor, "costPerMonth");
      final int _cursorIndexOfTitle = b_2.a(_cursor, "title");
      final PlanDurationInfo _result;
      if (_cursor.moveToFirst()) {
        _result = new PlanDurationInfo();
        final int _tmpKey;
        _tmpKey = _cursor.getInt(_cursorIndexOfKey);
        _result.key = _tmpKey;
        final int _tmpPlanId;
        _tmpPlanId = _cursor.getInt(_cursorIndexOfPlanId);
        _result.setPlanId(_tmpPlanId);
        final String _tmpCostPerMonthTitle;
        // Each text column is checked with isNull first, so a stored NULL stays null.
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
