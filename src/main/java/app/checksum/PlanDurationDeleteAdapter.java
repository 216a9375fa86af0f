package app.checksum;

import e1.v_2;
import e1.z;

public final class PlanDurationDeleteAdapter extends z {
  public PlanDurationDeleteAdapter(v_2 database) {
    super(database);
  }

  @Override
  public final String c() {
    // With no WHERE clause, every planDurations row is removed.
    return "DELETE FROM planDurations";
  }
}
