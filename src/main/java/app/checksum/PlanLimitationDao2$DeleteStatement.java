package app.checksum;

import e1.RoomDatabase;
import e1.SharedSQLiteStatement;

/**
 * Removes every planLimitation row, for all plans at once.
 */
public final class PlanLimitationDao2$DeleteStatement extends SharedSQLiteStatement {
   public PlanLimitationDao2$DeleteStatement(RoomDatabase __db) {
      super(__db);
   }

   @Override
   public final String c() {
      return "DELETE FROM planLimitation";
   }
}
