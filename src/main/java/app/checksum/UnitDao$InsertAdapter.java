package app.checksum;

import app.model.SimpleEntry;
import e1.EntityInsertionAdapter;
import e1.RoomDatabase;
import i1.SupportSQLiteStatement;

public final class UnitDao$InsertAdapter extends EntityInsertionAdapter {
   public UnitDao$InsertAdapter(RoomDatabase __db) {
      super(__db);
   }

   /**
    * An offset of 0 is written as NULL through nullif; any other offset becomes the id as given.
    */
   @Override
   public final String c() {
      return "INSERT OR ABORT INTO `units` (`id`,`unit_id`,`title`) VALUES (nullif(?, 0),?,?)";
   }

   /**
    * Binding order: offset to id, index to unit_id, label to title.
    */
   @Override
   public final void e(SupportSQLiteStatement statement, Object o) {
      SimpleEntry entry = (SimpleEntry) o;
      statement.b0(1, (long)entry.offset);
      statement.b0(2, (long)entry.index);
      if (entry.label == null) {
         statement.C(3);
      } else {
         statement.p(3, entry.label);
      }

   }
}
