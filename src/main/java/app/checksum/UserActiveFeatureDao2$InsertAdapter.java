package app.checksum;

import app.model.PlanFeature;
import e1.EntityInsertionAdapter;
import e1.RoomDatabase;
import i1.SupportSQLiteStatement;

public final class UserActiveFeatureDao2$InsertAdapter extends EntityInsertionAdapter {
   public UserActiveFeatureDao2$InsertAdapter(RoomDatabase __db) {
      super(__db);
   }

   @Override
   public final String c() {
      // A row index of 0 becomes NULL through nullif. Bind order is index first, then type, which
      // may be null.
      return "INSERT OR ABORT INTO `userActiveFeatures` (`row_id`,`type`) VALUES (nullif(?, 0),?)";
   }

   @Override
   public final void e(SupportSQLiteStatement statement, Object o) {
      PlanFeature entity = (PlanFeature) o;
      statement.b0(1, (long)entity.index);
      if (entity.type == null) {
         statement.C(2);
      } else {
         statement.p(2, entity.type);
      }

   }
}
