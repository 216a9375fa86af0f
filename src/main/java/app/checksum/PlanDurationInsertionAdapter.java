package app.checksum;

import app.model.PlanDuration;
import e1.k_2;
import e1.v_2;
import i1.e_2;

public final class PlanDurationInsertionAdapter extends k_2<PlanDuration> {
  public PlanDurationInsertionAdapter(v_2 database) {
    super(database);
  }

  @Override
  public final String c() {
    // Bind indices 1 to 10 follow this column list, so reordering either side shifts every value.
    // nullif stores a key of 0 as NULL, and OR ABORT makes a constraint conflict fail the
    // statement.
    return "INSERT OR ABORT INTO `planDurations` (`row_id`,`id`,`plan_id`,`title_unit_price`,`title_discount`,`price`,`old_price`,`button_text`,`title`,`icon`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void e(e_2 statement, PlanDuration entity) {
    // key binds to row_id, while id binds to the separate id column.
    statement.b0(1, entity.key);
    statement.b0(2, entity.id);
    statement.b0(3, entity.getPlanId());
    // A null string is bound with C(index), never passed to p.
    if (entity.getTitleUnitPrice() == null) {
      statement.C(4);
    } else {
      statement.p(4, entity.getTitleUnitPrice());
    }
    if (entity.getTitleDiscount() == null) {
      statement.C(5);
    } else {
      statement.p(5, entity.getTitleDiscount());
    }
    if (entity.getPrice() == null) {
      statement.C(6);
    } else {
      statement.p(6, entity.getPrice());
    }
    if (entity.getOldPrice() == null) {
      statement.C(7);
    } else {
      statement.p(7, entity.getOldPrice());
    }
    if (entity.getButtonText() == null) {
      statement.C(8);
    } else {
      statement.p(8, entity.getButtonText());
    }
    if (entity.getTitle() == null) {
      statement.C(9);
    } else {
      statement.p(9, entity.getTitle());
    }
    if (entity.getIcon() == null) {
      statement.C(10);
    } else {
      statement.p(10, entity.getIcon());
    }
  }
}
