/*
 * Supplies the insert SQL and per-entity binding that PlanLimitationDaoImpl.insert uses for each
 * PlanLimitation in its list.
 */
package app.checksum;

import app.model.PlanLimitation;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class PlanLimitationInsertAdapter extends EntityInsertionAdapter {
   public PlanLimitationInsertAdapter(RoomDatabase __db) {
      super(__db);
   }

   @Override
   public final String createQuery() {
      // With an index of 0, nullif leaves row_id NULL so the database can assign it; OR ABORT
      // throws on a key conflict.
      return "INSERT OR ABORT INTO `planLimitation` (`row_id`,`plan_id`,`max_allow_invoice_count`,`un_limited`,`title`) VALUES (nullif(?, 0),?,?,?,?)";
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object o) {
      PlanLimitation entity = (PlanLimitation) o;
      // index goes to row_id, and getPlanId goes to plan_id, the column getByPlanId filters on.
      statement.bindLong(1, (long)entity.index);
      statement.bindLong(2, (long)entity.getPlanId());
      if (entity.getMaxAllowInvoiceCount() == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, entity.getMaxAllowInvoiceCount());
      }

      // The flag is stored as 1 or 0, and getByPlanId maps any nonzero value back to true.
      statement.bindLong(4, entity.isUnlimited() ? 1L : 0L);
      if (entity.getTitle() == null) {
         statement.bindNull(5);
      } else {
         statement.bindString(5, entity.getTitle());
      }

   }
}
