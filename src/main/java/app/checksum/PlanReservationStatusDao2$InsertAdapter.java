package app.checksum;

import app.model.FlagHolder;
import e1.EntityInsertionAdapter;
import e1.RoomDatabase;
import i1.SupportSQLiteStatement;

public final class PlanReservationStatusDao2$InsertAdapter extends EntityInsertionAdapter {
   public PlanReservationStatusDao2$InsertAdapter(RoomDatabase __db) {
      super(__db);
   }

   @Override
   public final String c() {
      return "INSERT OR ABORT INTO `planReservationStatus` (`id`,`has_plan_reservations`) VALUES (nullif(?, 0),?)";
   }

   @Override
   public final void e(SupportSQLiteStatement statement, Object o) {
      FlagHolder entity = (FlagHolder) o;
      statement.b0(1, (long)entity.index);
      // enabled is stored as 1 or 0. An index of 0 goes in as NULL through nullif in the SQL.
      statement.b0(2, entity.enabled ? 1L : 0L);
   }
}
