package app.checksum;

import app.model.Plan;

import e1.k_2;
import e1.v_2;
import i1.e_2;

/**
 * Binds one Plan to the plans INSERT. The nine parameter positions must match the column list in
 * c().
 */
public final class PlanInsertAdapter extends k_2 {
  public PlanInsertAdapter(v_2 db) {
    super(db);
  }

  @Override
  public String c() {
    // An index of 0 stores NULL in row_id through nullif. For example, index 0 stores NULL and
    // index 3 stores 3.
    return "INSERT OR ABORT INTO `plans` (`row_id`,`id`,`title_price`,`image`,`title_button`,`price_unit_title`,`title`,`plan_color`,`cost_per_month`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
  }

  @Override
  public void e(final e_2 stmt, final Object o) {
    // Each element must be a Plan, or the cast throws ClassCastException.
    final Plan entity = (Plan) o;
    stmt.b0(1, entity.index);
    stmt.b0(2, entity.id);
    // Each getter is called twice, once for the null check and once for the bind. A getter must
    // return the same value both times.
    if (entity.getTitlePrice() == null) {
      stmt.C(3);
    } else {
      stmt.p(3, entity.getTitlePrice());
    }
    if (entity.getImage() == null) {
      stmt.C(4);
    } else {
      stmt.p(4, entity.getImage());
    }
    if (entity.getTitleButton() == null) {
      stmt.C(5);
    } else {
      stmt.p(5, entity.getTitleButton());
    }
    if (entity.getPriceUnitTitle() == null) {
      stmt.C(6);
    } else {
      stmt.p(6, entity.getPriceUnitTitle());
    }
    if (entity.getTitle() == null) {
      stmt.C(7);
    } else {
      stmt.p(7, entity.getTitle());
    }
    if (entity.getPlanColor() == null) {
      stmt.C(8);
    } else {
      stmt.p(8, entity.getPlanColor());
    }
    if (entity.getCostPerMonth() == null) {
      stmt.C(9);
    } else {
      stmt.p(9, entity.getCostPerMonth());
    }
  }
}
