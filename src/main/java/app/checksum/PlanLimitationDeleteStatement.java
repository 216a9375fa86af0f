/*
 * Shared statement that deletes every row of planLimitation; PlanLimitationDaoImpl.clear acquires,
 * runs and releases it.
 */
package app.checksum;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PlanLimitationDeleteStatement extends SharedSQLiteStatement {
   public PlanLimitationDeleteStatement(RoomDatabase __db) {
      super(__db);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM planLimitation";
   }
}
