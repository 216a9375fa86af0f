/*
 * Room implementation over userPlanInvoice, storing one SubscriptionInfo. insert writes it through
 * UserPlanInvoiceInsertAdapter inside a transaction. clear empties the table through the shared
 * UserPlanInvoiceDeleteStatement. get rebuilds a SubscriptionInfo from the first row, converting
 * integer flags back to booleans and leaving null text columns null.
 */
package app.checksum;

import android.database.Cursor;

import app.model.SubscriptionInfo;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UserPlanInvoiceDaoImpl implements UserPlanInvoiceDao {
   public final RoomDatabase __db;
   public final UserPlanInvoiceInsertAdapter __insertAdapter;
   public final UserPlanInvoiceDeleteStatement __deleteStatement;

   public UserPlanInvoiceDaoImpl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertAdapter = new UserPlanInvoiceInsertAdapter(__db);
      this.__deleteStatement = new UserPlanInvoiceDeleteStatement(__db);
   }

   @Override
   public final void clear() {
      this.__db.assertNotSuspendingTransaction();
      // The shared delete is acquired before the transaction begins and released only after
      // endTransaction, on both the success and failure paths.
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
   public final void insert(SubscriptionInfo model) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__insertAdapter.insert(model);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }
   }

   @Override
   public final SubscriptionInfo get() {
      // There is no WHERE clause, so only the first row returned is mapped, and an empty table
      // yields null.
      String sql = "select * from userPlanInvoice ";
      RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = this.__db.query(statement);

      SubscriptionInfo subscriptionInfo;
      try {
         // row_id maps to index and id maps to id, matching binds 1 and 2 in the insert adapter.
         int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "row_id");
         int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         int _cursorIndexOfPlanTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_title");
         int _cursorIndexOfPlanDurationTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_duration_title");
         int _cursorIndexOfMaxAllowInvoiceCount = CursorUtil.getColumnIndexOrThrow(_cursor, "max_allow_invoice_count");
         int _cursorIndexOfIsUnlimited = CursorUtil.getColumnIndexOrThrow(_cursor, "is_unlimited");
         int _cursorIndexOfTotalPlanDays = CursorUtil.getColumnIndexOrThrow(_cursor, "total_plan_days");
         int _cursorIndexOfRemainingDaysCount = CursorUtil.getColumnIndexOrThrow(_cursor, "remaining_days_count");
         int _cursorIndexOfRemainingInvoiceCount = CursorUtil.getColumnIndexOrThrow(_cursor, "remaining_invoice_count");
         int _cursorIndexOfIsTrial = CursorUtil.getColumnIndexOrThrow(_cursor, "is_trial");
         SubscriptionInfo _result = null;
         if (_cursor.moveToFirst()) {
            // _tmp starts null and is only overwritten when plan_duration_title is non-null, so a
            // NULL column leaves the duration title null.
            String _tmp = null;
            _result = new SubscriptionInfo();
            _result.index = _cursor.getInt(_cursorIndexOfIndex);
            _result.id = _cursor.getInt(_cursorIndexOfId);
            String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPlanTitle)) {
               _tmp_1 = null;
            } else {
               _tmp_1 = _cursor.getString(_cursorIndexOfPlanTitle);
            }

            _result.setPlanTitle(_tmp_1);
            if (!_cursor.isNull(_cursorIndexOfPlanDurationTitle)) {
               _tmp = _cursor.getString(_cursorIndexOfPlanDurationTitle);
            }

            _result.setPlanDurationTitle(_tmp);
            // max_allow_invoice_count is read as an int here; a NULL column comes back as 0 from
            // an Android cursor.
            _result.setMaxAllowInvoiceCount(_cursor.getInt(_cursorIndexOfMaxAllowInvoiceCount));
            // is_unlimited holds 0 or 1; any nonzero value becomes true.
            int _tmp_2 = _cursor.getInt(_cursorIndexOfIsUnlimited);
            boolean _tmp_3 = false;
            if (_tmp_2 != 0) {
               _tmp_3 = true;
            }

            _result.setUnlimited(_tmp_3);
            _result.setTotalPlanDays(_cursor.getInt(_cursorIndexOfTotalPlanDays));
            _result.setRemainingDaysCount(_cursor.getInt(_cursorIndexOfRemainingDaysCount));
            _result.setRemainingInvoiceCount(_cursor.getInt(_cursorIndexOfRemainingInvoiceCount));
            // is_trial uses the same rule inline: 0 is false, anything else true.
            _result.setTrial(_cursor.getInt(_cursorIndexOfIsTrial) != 0);
         }

         // Null when the table has no rows.
         subscriptionInfo = _result;
      } finally {
         _cursor.close();
         statement.release();
      }

      return subscriptionInfo;
   }
}
