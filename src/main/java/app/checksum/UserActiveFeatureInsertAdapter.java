/*
 * Supplies the insert SQL and binding that UserActiveFeatureDaoImpl.insert applies to each
 * PlanFeature.
 */
package app.checksum;

import app.model.PlanFeature;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UserActiveFeatureInsertAdapter extends EntityInsertionAdapter {
   public UserActiveFeatureInsertAdapter(RoomDatabase __db) {
      super(__db);
   }

   @Override
   public final String createQuery() {
      // nullif stores an index of 0 as a NULL row_id; OR ABORT throws if a key already exists.
      return "INSERT OR ABORT INTO `userActiveFeatures` (`row_id`,`type`) VALUES (nullif(?, 0),?)";
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object o) {
      PlanFeature entity = (PlanFeature) o;
      // index fills row_id, and the nullable type fills the column that exists queries.
      statement.bindLong(1, (long)entity.index);
      if (entity.type == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, entity.type);
      }

   }
}
