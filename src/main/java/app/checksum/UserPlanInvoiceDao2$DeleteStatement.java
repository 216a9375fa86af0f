package app.checksum;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Removes every stored subscription row, after which get returns null.
 */
public final class UserPlanInvoiceDao2$DeleteStatement extends SharedSQLiteStatement {
   public UserPlanInvoiceDao2$DeleteStatement(RoomDatabase __db) {
      super(__db);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM userPlanInvoice";
   }
}
