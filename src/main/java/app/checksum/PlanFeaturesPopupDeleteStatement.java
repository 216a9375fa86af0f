/*
 * Shared statement that deletes every row of planFeaturesPopup; PlanFeaturesPopupDao.deleteAll
 * acquires, runs and releases it.
 */
package app.checksum;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PlanFeaturesPopupDeleteStatement extends SharedSQLiteStatement {
   public PlanFeaturesPopupDeleteStatement(RoomDatabase __db) {
      super(__db);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM planFeaturesPopup";
   }
}
