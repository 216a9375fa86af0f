package app.checksum;

import app.model.PlanDurationInfo;
import e1.k_2;
import e1.v_2;
import i1.e_2;

public final class PlanDurationInfoInsertionAdapter extends k_2<PlanDurationInfo> {
  public PlanDurationInfoInsertionAdapter(v_2 database) {
    super(database);
  }

  @Override
  public final String c() {
    // A row_id key of 0 is stored as NULL via nullif. Indices 1 to 7 follow this column order,
    // including the camelCase costPerMonth.
    return "INSERT OR ABORT INTO `planDurationsInfo` (`row_id`,`plan_id`,`cost_per_month_title`,`price_unit_title`,`image`,`costPerMonth`,`title`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
  }

  @Override
  public final void e(e_2 statement, PlanDurationInfo entity) {
    statement.b0(1, entity.key);
    statement.b0(2, entity.getPlanId());
    // A null string is bound with C(index) instead of p.
    if (entity.getCostPerMonthTitle() == null) {
      statement.C(3);
    } else {
      statement.p(3, entity.getCostPerMonthTitle());
    }
    if (entity.getPriceUnitTitle() == null) {
      statement.C(4);
    } else {
      statement.p(4, entity.getPriceUnitTitle());
    }
    if (entity.getImage() == null) {
      statement.C(5);
    } else {
      statement.p(5, entity.getImage());
    }
    if (entity.getCostPerMonth() == null) {
      statement.C(6);
    } else {
      statement.p(6, entity.getCostPerMonth());
    }
    if (entity.getTitle() == null) {
      statement.C(7);
    } else {
      statement.p(7, entity.getTitle());
    }
  }
}
