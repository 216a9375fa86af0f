package app.checksum;

import e1.v_2;
import e1.z;

/**
 * Statement behind deleteAll. It has no WHERE clause, so every plans row is removed.
 */
public final class PlanDeleteAdapter extends z {
  public PlanDeleteAdapter(v_2 db) {
    super(db);
  }

  @Override
  public String c() {
    final String _query = "DELETE FROM plans";
    return _query;
  }
}
