/*
 * Supplies the ten-column insert SQL and binding for UserPlanInvoiceDaoImpl.insert. Each
 * placeholder is bound in the order its column appears in createQuery, so adding or moving a
 * column means changing both the SQL and the bind positions. Booleans are stored as 1 or 0, and
 * the two title fields bind NULL when unset.
 */
package app.checksum;

import app.model.SubscriptionInfo;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UserPlanInvoiceInsertAdapter extends EntityInsertionAdapter {
   public UserPlanInvoiceInsertAdapter(RoomDatabase __db) {
      super(__db);
   }

   @Override
   public final String createQuery() {
      // nullif turns an index of 0 into a NULL row_id; OR ABORT makes a duplicate key throw
      // instead of overwriting.
      return "INSERT OR ABORT INTO `userPlanInvoice` (`row_id`,`id`,`plan_title`,`plan_duration_title`,`max_allow_invoice_count`,`is_unlimited`,`total_plan_days`,`remaining_days_count`,`remaining_invoice_count`,`is_trial`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object o) {
      SubscriptionInfo entity = (SubscriptionInfo) o;
      // index fills row_id and id fills id, the columns that get reads back in the same order.
      statement.bindLong(1, (long)entity.index);
      statement.bindLong(2, (long)entity.id);
      if (entity.getPlanTitle() == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, entity.getPlanTitle());
      }

      if (entity.getPlanDurationTitle() == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, entity.getPlanDurationTitle());
      }

      // The remaining counts are plain ints, widened to long for binding without any null
      // handling.
      statement.bindLong(5, (long)entity.getMaxAllowInvoiceCount());
      // isUnlimited and isTrial are stored as 1 for true and 0 for false.
      statement.bindLong(6, entity.isUnlimited() ? 1L : 0L);
      statement.bindLong(7, (long)entity.getTotalPlanDays());
      statement.bindLong(8, (long)entity.getRemainingDaysCount());
      statement.bindLong(9, (long)entity.getRemainingInvoiceCount());
      statement.bindLong(10, entity.isTrial() ? 1L : 0L);
   }
}
