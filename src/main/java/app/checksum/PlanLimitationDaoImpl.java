/*
 * Room implementation over the planLimitation table. insert writes a list of PlanLimitation
 * through PlanLimitationInsertAdapter in one transaction. clear empties the table through the
 * shared PlanLimitationDeleteStatement. getByPlanId maps the first row whose plan_id matches into
 * a PlanLimitation, or returns null when none does.
 */
package app.checksum;

import android.database.Cursor;

import app.model.PlanLimitation;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

public final class PlanLimitationDaoImpl implements PlanLimitationDao {
   public final RoomDatabase __db;
   public final PlanLimitationInsertAdapter __insertAdapter;
   public final PlanLimitationDeleteStatement __deleteStatement;

   public PlanLimitationDaoImpl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertAdapter = new PlanLimitationInsertAdapter(__db);
      this.__deleteStatement = new PlanLimitationDeleteStatement(__db);
   }

   @Override
   public final void clear() {
      this.__db.assertNotSuspendingTransaction();
      // The compiled delete is borrowed from the shared statement and must be returned through
      // release, which the finally block does.
      SupportSQLiteStatement statement = this.__deleteStatement.acquire();
      this.__db.beginTransaction();

      try {
         statement.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         this.__deleteStatement.release(statement);
      }
   }

   @Override
   public final void insert(List<PlanLimitation> planLimitations) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         // The whole list commits or rolls back together, because an exception from any row skips
         // setTransactionSuccessful.
         this.__insertAdapter.insert(planLimitations);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }
   }

   @Override
   public final PlanLimitation getByPlanId(int planId) {
      // The plan id is bound as a long into the one placeholder; if several rows share a plan_id,
      // only the first returned is mapped.
      String sql = "SELECT * FROM planLimitation WHERE plan_id = ? ";
      RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
      statement.bindLong(1, (long)planId);
      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = this.__db.query(statement);

      PlanLimitation planLimitation;
      try {
         // row_id maps to the index field, mirroring the insert adapter's first bind.
         int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "row_id");
         int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
         int _cursorIndexOfMaxAllowInvoiceCount = CursorUtil.getColumnIndexOrThrow(_cursor, "max_allow_invoice_count");
         int _cursorIndexOfUnLimited = CursorUtil.getColumnIndexOrThrow(_cursor, "un_limited");
         int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
         PlanLimitation _result = null;
         if (_cursor.moveToFirst()) {
            _result = new PlanLimitation();
            _result.index = _cursor.getInt(_cursorIndexOfIndex);
            _result.setPlanId(_cursor.getInt(_cursorIndexOfPlanId));
            String _tmp;
            // max_allow_invoice_count is read as text and may be null, unlike in userPlanInvoice,
            // where the same name is read as an int.
            if (_cursor.isNull(_cursorIndexOfMaxAllowInvoiceCount)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfMaxAllowInvoiceCount);
            }

            _result.setMaxAllowInvoiceCount(_tmp);
            // un_limited is stored as an integer: 0 maps to false and any other value, such as 1,
            // to true.
            int _tmp_1 = _cursor.getInt(_cursorIndexOfUnLimited);
            boolean _tmp_2 = true;
            if (_tmp_1 == 0) {
               _tmp_2 = false;
            }

            _result.setUnlimited(_tmp_2);
            if (_cursor.isNull(_cursorIndexOfTitle)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfTitle);
            }

            _result.setTitle(_tmp);
         }

         // Null when no row matches the given plan id.
         planLimitation = _result;
      } finally {
         _cursor.close();
         statement.release();
      }

      return planLimitation;
   }
}
