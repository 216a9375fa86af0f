package app.checksum;

import app.model.PlanSummary;
import e1.EntityInsertionAdapter;
import e1.RoomDatabase;
import i1.SupportSQLiteStatement;

public final class GeneralUploadSettingsDao2$InsertAdapter extends EntityInsertionAdapter {
   public GeneralUploadSettingsDao2$InsertAdapter(RoomDatabase __db) {
      super(__db);
   }

   @Override
   public final String c() {
      // id gets NULL through nullif when index is 0. Binding order is index, volume, format,
      // count, matching the column list.
      return "INSERT OR ABORT INTO `generalUploadSettings` (`id`,`volume`,`format`,`count`) VALUES (nullif(?, 0),?,?,?)";
   }

   @Override
   public final void e(SupportSQLiteStatement statement, Object o) {
      PlanSummary entity = (PlanSummary) o;
      statement.b0(1, (long)entity.index);
      statement.G(2, entity.volume);
      if (entity.format == null) {
         statement.C(3);
      } else {
         statement.p(3, entity.format);
      }

      statement.b0(4, (long)entity.count);
   }
}
