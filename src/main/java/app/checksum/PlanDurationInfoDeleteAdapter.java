/*
 * Provides the unfiltered delete run by PlanDurationInfoDaoImpl.clear; it removes
 * planDurationsInfo rows for every plan.
 */
package app.checksum;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PlanDurationInfoDeleteAdapter extends SharedSQLiteStatement {
  public PlanDurationInfoDeleteAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM planDurationsInfo";
  }
}
