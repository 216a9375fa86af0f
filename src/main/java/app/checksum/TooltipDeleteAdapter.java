package app.checksum;

import e1.v_2;
import e1.z;

public final class TooltipDeleteAdapter extends z {
  public TooltipDeleteAdapter(v_2 database) {
    super(database);
  }

  @Override
  public final String c() {
    // With no WHERE clause, every tooltips row is removed.
    return "DELETE FROM tooltips";
  }
}
