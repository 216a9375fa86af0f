/*
 * Turns a PlanSummary into one generalUploadSettings insert: Room prepares the SQL from
 * createQuery and calls bind for each entity, filling the four placeholders before executing.
 */
package app.checksum;

import app.model.PlanSummary;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class GeneralUploadSettingsInsertAdapter extends EntityInsertionAdapter {
   public GeneralUploadSettingsInsertAdapter(RoomDatabase __db) {
      super(__db);
   }

   @Override
   public final String createQuery() {
      // id gets NULL through nullif when index is 0. Binding order is index, volume, format,
      // count, matching the column list.
      return "INSERT OR ABORT INTO `generalUploadSettings` (`id`,`volume`,`format`,`count`) VALUES (nullif(?, 0),?,?,?)";
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object o) {
      // The cast throws ClassCastException if anything other than a PlanSummary is passed.
      PlanSummary entity = (PlanSummary) o;
      statement.bindLong(1, (long)entity.id);
      statement.bindDouble(2, entity.volume);
      // A null format is stored as SQL NULL, which get reads back as null.
      if (entity.format == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, entity.format);
      }

      statement.bindLong(4, (long)entity.count);
   }
}
