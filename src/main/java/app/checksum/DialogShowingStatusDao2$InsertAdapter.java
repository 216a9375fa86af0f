package app.checksum;

import app.model.PlanFeatureGroup;
import e1.EntityInsertionAdapter;
import e1.RoomDatabase;
import i1.SupportSQLiteStatement;

public final class DialogShowingStatusDao2$InsertAdapter extends EntityInsertionAdapter {
   public DialogShowingStatusDao2$InsertAdapter(RoomDatabase __db) {
      super(__db);
   }

   @Override
   public final String c() {
      // An index of 0 becomes NULL for id through nullif. OR ABORT turns a constraint clash into
      // an exception from insert.
      return "INSERT OR ABORT INTO `dialogsShowingStatus` (`id`,`type`) VALUES (nullif(?, 0),?)";
   }

   @Override
   public final void e(SupportSQLiteStatement statement, Object o) {
      PlanFeatureGroup entity = (PlanFeatureGroup) o;
      statement.b0(1, (long)entity.index);
      if (entity.type == null) {
         statement.C(2);
      } else {
         statement.p(2, entity.type);
      }

   }
}
