package app.checksum;

import e1.RoomDatabase;
import e1.SharedSQLiteStatement;

/**
 * Removes every stored subscription row, after which get returns null.
 */
public final class UserPlanInvoiceDao2$DeleteStatement extends SharedSQLiteStatement {
   public UserPlanInvoiceDao2$DeleteStatement(RoomDatabase __db) {
      super(__db);
   }

   @Override
   public final String c() {
      return "DELETE FROM userPlanInvoice";
   }
}
