package app.checksum;

import e1.RoomDatabase;
import e1.SharedSQLiteStatement;

/**
 * Removes every row from units; no condition limits the delete.
 */
public final class UnitDao$DeleteStatement extends SharedSQLiteStatement {
   public UnitDao$DeleteStatement(RoomDatabase __db) {
      super(__db);
   }

   @Override
   public final String c() {
      return "DELETE FROM units";
   }
}
