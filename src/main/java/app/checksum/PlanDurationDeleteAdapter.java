/*
 * Provides the unfiltered delete that PlanDurationDaoImpl.deleteAll runs, clearing every
 * planDurations row for all plans.
 */
package app.checksum;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PlanDurationDeleteAdapter extends SharedSQLiteStatement {
  public PlanDurationDeleteAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM planDurations";
  }
}
