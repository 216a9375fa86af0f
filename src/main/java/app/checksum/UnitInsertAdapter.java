/*
 * Supplies the insert SQL and binding that UnitDao.insertAll applies to each SimpleEntry.
 */
package app.checksum;

import app.model.SimpleEntry;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UnitInsertAdapter extends EntityInsertionAdapter {
   public UnitInsertAdapter(RoomDatabase __db) {
      super(__db);
   }

   @Override
   public final String createQuery() {
      return "INSERT OR ABORT INTO `units` (`id`,`unit_id`,`title`) VALUES (nullif(?, 0),?,?)";
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object o) {
      SimpleEntry entry = (SimpleEntry) o;
      // rowId fills id, where nullif turns 0 into NULL, and the entry's id fills unit_id, the
      // pairing UnitDao.getAll reverses.
      statement.bindLong(1, (long)entry.rowId);
      statement.bindLong(2, (long)entry.id);
      if (entry.title == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, entry.title);
      }

   }
}
