/*
 * Builds and binds the single-row insert that DialogShowingStatusDaoImpl.insert runs, mapping a
 * PlanFeatureGroup onto the id and type columns.
 */
package app.checksum;

import app.model.PlanFeatureGroup;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DialogShowingStatusInsertAdapter extends EntityInsertionAdapter {
   public DialogShowingStatusInsertAdapter(RoomDatabase __db) {
      super(__db);
   }

   @Override
   public final String createQuery() {
      // nullif stores a bound id of 0 as NULL, and OR ABORT makes a constraint conflict throw
      // rather than replace the row.
      return "INSERT OR ABORT INTO `dialogsShowingStatus` (`id`,`type`) VALUES (nullif(?, 0),?)";
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object o) {
      PlanFeatureGroup entity = (PlanFeatureGroup) o;
      statement.bindLong(1, (long)entity.id);
      if (entity.title == null) {
         statement.bindNull(2);
      } else {
         // The group's title is what fills the type column that isDialogShown later matches
         // against.
         statement.bindString(2, entity.title);
      }

   }
}
