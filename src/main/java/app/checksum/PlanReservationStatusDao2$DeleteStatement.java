package app.checksum;

import e1.RoomDatabase;
import e1.SharedSQLiteStatement;

/**
 * Deletes every row, so a later get returns null.
 */
public final class PlanReservationStatusDao2$DeleteStatement extends SharedSQLiteStatement {
   public PlanReservationStatusDao2$DeleteStatement(RoomDatabase __db) {
      super(__db);
   }

   @Override
   public final String c() {
      return "DELETE FROM planReservationStatus";
   }
}
