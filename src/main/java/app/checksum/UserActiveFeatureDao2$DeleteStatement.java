package app.checksum;

import e1.RoomDatabase;
import e1.SharedSQLiteStatement;

/**
 * Removes every stored active feature, leaving the table empty.
 */
public final class UserActiveFeatureDao2$DeleteStatement extends SharedSQLiteStatement {
   public UserActiveFeatureDao2$DeleteStatement(RoomDatabase __db) {
      super(__db);
   }

   @Override
   public final String c() {
      return "DELETE FROM userActiveFeatures";
   }
}
