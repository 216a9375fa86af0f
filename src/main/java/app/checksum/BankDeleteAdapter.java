package app.checksum;

import e1.v_2;
import e1.z;

public final class BankDeleteAdapter extends z {
  public BankDeleteAdapter(v_2 database) {
    super(database);
  }

  @Override
  public final String c() {
    // With no WHERE clause, every banks row is removed.
    return "DELETE FROM banks";
  }
}
