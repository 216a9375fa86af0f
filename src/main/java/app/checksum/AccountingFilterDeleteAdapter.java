package app.checksum;

import e1.v_2;
import e1.z;

public final class AccountingFilterDeleteAdapter extends z {
  public AccountingFilterDeleteAdapter(v_2 database) {
    super(database);
  }

  @Override
  public final String c() {
    // With no WHERE clause, every accountingFilters row is removed.
    return "DELETE FROM accountingFilters";
  }
}
