package app.checksum;

import app.model.CodedEntry;
import e1.k_2;
import e1.v_2;
import i1.e_2;

public final class AccountingFilterInsertionAdapter extends k_2<CodedEntry> {
  public AccountingFilterInsertionAdapter(v_2 database) {
    super(database);
  }

  @Override
  public final String c() {
    // key binds to the id column through nullif, so 0 becomes NULL. id binds to
    // accounting_filter_id, and code binds to days.
    return "INSERT OR ABORT INTO `accountingFilters` (`id`,`accounting_filter_id`,`name`,`days`) VALUES (nullif(?, 0),?,?,?)";
  }

  @Override
  public final void e(e_2 statement, CodedEntry entity) {
    statement.b0(1, entity.key);
    statement.b0(2, entity.id);
    if (entity.label == null) {
      statement.C(3);
    } else {
      statement.p(3, entity.label);
    }
    statement.b0(4, entity.code);
  }
}
