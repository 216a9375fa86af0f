package app.checksum;

import app.model.DescribedItem;
import e1.k_2;
import e1.v_2;
import i1.e_2;

public final class TooltipInsertionAdapter extends k_2<DescribedItem> {
  public TooltipInsertionAdapter(v_2 database) {
    super(database);
  }

  @Override
  public final String c() {
    // An id of 0 is bound as NULL through nullif. Indices 1 to 5 follow this column order.
    return "INSERT OR ABORT INTO `tooltips` (`id`,`closeable`,`description`,`title`,`type`) VALUES (nullif(?, 0),?,?,?,?)";
  }

  @Override
  public final void e(e_2 statement, DescribedItem entity) {
    statement.b0(1, entity.key);
    final int _tmp;
    // closeable is stored as 1 or 0, and it reads back as true for any nonzero value.
    _tmp = entity.isCloseable() ? 1 : 0;
    statement.b0(2, _tmp);
    if (entity.getDescription() == null) {
      statement.C(3);
    } else {
      statement.p(3, entity.getDescription());
    }
    if (entity.getTitle() == null) {
      statement.C(4);
    } else {
      statement.p(4, entity.getTitle());
    }
    if (entity.getType() == null) {
      statement.C(5);
    } else {
      statement.p(5, entity.getType());
    }
  }
}
