package app.checksum;

import e1.RoomDatabase;
import e1.SharedSQLiteStatement;

/**
 * Clears generalUploadSettings, after which get returns null.
 */
public final class GeneralUploadSettingsDao2$DeleteStatement extends SharedSQLiteStatement {
   public GeneralUploadSettingsDao2$DeleteStatement(RoomDatabase __db) {
      super(__db);
   }

   @Override
   public final String c() {
      return "DELETE FROM generalUploadSettings";
   }
}
