/*
 * Shared statement that deletes every row of userPlanInvoice; UserPlanInvoiceDaoImpl.clear
 * acquires, runs and releases it.
 */
package app.checksum;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UserPlanInvoiceDeleteStatement extends SharedSQLiteStatement {
   public UserPlanInvoiceDeleteStatement(RoomDatabase __db) {
      super(__db);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM userPlanInvoice";
   }
}
