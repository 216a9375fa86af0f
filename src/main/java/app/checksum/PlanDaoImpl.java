package app.checksum;

import android.database.Cursor;

import app.model.Plan;

import e1.v_2;
import e1.x;
import g1.b_2;
import i1.e_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Reads and writes plans. index maps to row_id and id to id. The seven string properties map
 * through their getters and setters to the snake_case columns of the same meaning.
 */
public final class PlanDaoImpl implements PlanDao {
  public final v_2 __db;

  public final PlanInsertAdapter __insertionAdapterOfPlan;

  public final PlanDeleteAdapter __preparedStmtOfDeleteAll;

  public PlanDaoImpl(v_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlan = new PlanInsertAdapter(__db);
    new AtomicBoolean(false);
    this.__preparedStmtOfDeleteAll = new PlanDeleteAdapter(__db);
  }

  /**
   * Removes every plans row. Both finally calls run even when the delete throws.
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

  /**
   * The insert SQL uses INSERT OR ABORT. A conflicting row raises, and the o() call below is
   * skipped.
   */
  @Override
  public void insertAll(final List<Plan> param) {
    __db.b();
    __db.c();
    try {
      __insertionAdapterOfPlan.f(param);
      __db.o();
    } finally {
      __db.k();
    }
  }

  @Override
  public List<Plan> getAll() {
    final String _sql = "select * from plans";
    final x _statement = x.q(_sql, 0);
    __db.b();
    final Cursor _cursor = __db.n(_statement);
    try {
      final int _cursorIndexOfIndex = b_2.a(_cursor, "row_id");
      final int _cursorIndexOfId = b_2.a(_cursor, "id");
      final int _cursorIndexOfTitlePrice = b_2.a(_cursor, "title_price");
      final int _cursorIndexOfImage = b_2.a(_cursor, "image");
      final int _cursorIndexOfTitleButton = b_2.a(_cursor, "title_button");
      final int _cursorIndexOfPriceUnitTitle = b_2.a(_cursor, "price_unit_title");
      final int _cursorIndexOfTitle = b_2.a(_cursor, "title");
      final int _cursorIndexOfPlanColor = b_2.a(_cursor, "plan_color");
      // cost_per_month is read as text into a String property. A NULL stays null rather than
      // becoming 0.
      final int _cursorIndexOfCostPerMonth = b_2.a(_cursor, "cost_per_month");
      // Capacity is preset from the row count. An empty table gives an empty list.
      final List<Plan> _result = new ArrayList<Plan>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Plan _item;
        _item = new Plan();
        final int _tmpIndex;
        // row_id goes into index, the field the insert adapter binds to row_id.
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        _item.index = _tmpIndex;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.id = _tmpId;
        final String _tmpTitlePrice;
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
      // Closed in finally so an exception while mapping still closes the cursor.
      _cursor.close();
      _statement.release();
    }
  }
}
