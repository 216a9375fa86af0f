package app.checksum;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes every row, so a later get returns null.
 */
public final class PlanReservationStatusDao2$DeleteStatement extends SharedSQLiteStatement {
   public PlanReservationStatusDao2$DeleteStatement(RoomDatabase __db) {
      super(__db);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM planReservationStatus";
   }
}
