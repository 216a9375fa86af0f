/*
 * Supplies the insert SQL and binding for PlanReservationStatusDaoImpl.insert, writing a
 * FlagHolder's index and flag.
 */
package app.checksum;

import app.model.FlagHolder;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class PlanReservationStatusInsertAdapter extends EntityInsertionAdapter {
   public PlanReservationStatusInsertAdapter(RoomDatabase __db) {
      super(__db);
   }

   @Override
   public final String createQuery() {
      // A bound index of 0 becomes NULL through nullif; OR ABORT throws on a key conflict.
      return "INSERT OR ABORT INTO `planReservationStatus` (`id`,`has_plan_reservations`) VALUES (nullif(?, 0),?)";
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object o) {
      FlagHolder entity = (FlagHolder) o;
      statement.bindLong(1, (long)entity.index);
      // true is stored as 1 and false as 0, which get reverses with a nonzero test.
      statement.bindLong(2, entity.enabled ? 1L : 0L);
   }
}
