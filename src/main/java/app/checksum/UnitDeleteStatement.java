/*
 * Shared statement that deletes every row of units; UnitDao.deleteAll acquires, runs and releases
 * it.
 */
package app.checksum;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UnitDeleteStatement extends SharedSQLiteStatement {
   public UnitDeleteStatement(RoomDatabase __db) {
      super(__db);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM units";
   }
}
