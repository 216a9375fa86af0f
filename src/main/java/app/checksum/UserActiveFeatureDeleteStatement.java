/*
 * Shared statement that deletes every row of userActiveFeatures; UserActiveFeatureDaoImpl.clear
 * acquires, runs and releases it.
 */
package app.checksum;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UserActiveFeatureDeleteStatement extends SharedSQLiteStatement {
   public UserActiveFeatureDeleteStatement(RoomDatabase __db) {
      super(__db);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM userActiveFeatures";
   }
}
