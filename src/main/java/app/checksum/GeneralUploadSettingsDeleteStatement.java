/*
 * Supplies the SQL for a shared, reusable statement that the settings DAO acquires, runs inside
 * its clear transaction, and then releases.
 */
package app.checksum;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Clears generalUploadSettings, after which get returns null.
 */
public final class GeneralUploadSettingsDeleteStatement extends SharedSQLiteStatement {
   public GeneralUploadSettingsDeleteStatement(RoomDatabase __db) {
      super(__db);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM generalUploadSettings";
   }
}
