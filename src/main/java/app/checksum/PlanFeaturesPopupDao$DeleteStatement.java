package app.checksum;

import e1.RoomDatabase;
import e1.SharedSQLiteStatement;

/**
 * Clears planFeaturesPopup entirely, because the statement has no WHERE clause.
 */
public final class PlanFeaturesPopupDao$DeleteStatement extends SharedSQLiteStatement {
   public PlanFeaturesPopupDao$DeleteStatement(RoomDatabase __db) {
      super(__db);
   }

   @Override
   public final String c() {
      return "DELETE FROM planFeaturesPopup";
   }
}
