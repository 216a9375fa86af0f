package app.checksum;

import e1.v_2;
import e1.z;

public final class PlanDurationInfoDeleteAdapter extends z {
  public PlanDurationInfoDeleteAdapter(v_2 database) {
    super(database);
  }

  @Override
  public final String c() {
    // With no WHERE clause, every planDurationsInfo row is removed.
    return "DELETE FROM planDurationsInfo";
  }
}
