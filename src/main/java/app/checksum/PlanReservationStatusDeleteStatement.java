/*
 * Shared statement that deletes every row of planReservationStatus;
 * PlanReservationStatusDaoImpl.clear acquires, runs and releases it.
 */
package app.checksum;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PlanReservationStatusDeleteStatement extends SharedSQLiteStatement {
   public PlanReservationStatusDeleteStatement(RoomDatabase __db) {
      super(__db);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM planReservationStatus";
   }
}
