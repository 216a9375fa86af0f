package app.checksum;

import app.model.IdLabel;
import e1.k_2;
import e1.v_2;
import i1.e_2;

public final class BankInsertionAdapter extends k_2<IdLabel> {
  public BankInsertionAdapter(v_2 database) {
    super(database);
  }

  @Override
  public final String c() {
    // A key of 0 goes in as NULL via nullif. id binds to bank_id.
    return "INSERT OR ABORT INTO `banks` (`id`,`bank_id`,`name`) VALUES (nullif(?, 0),?,?)";
  }

  @Override
  public final void e(e_2 statement, IdLabel entity) {
    statement.b0(1, entity.key);
    statement.b0(2, entity.id);
    if (entity.label == null) {
      statement.C(3);
    } else {
      statement.p(3, entity.label);
    }
  }
}
