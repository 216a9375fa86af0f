/*
 * Room implementation over planReservationStatus, holding a FlagHolder that records whether plan
 * reservations exist. insert writes it through PlanReservationStatusInsertAdapter in a
 * transaction. clear empties the table through the shared delete statement. get rebuilds a
 * FlagHolder from the first row.
 */
package app.checksum;

import android.database.Cursor;

import app.model.FlagHolder;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class PlanReservationStatusDaoImpl implements PlanReservationStatusDao {
   public final RoomDatabase __db;
   public final PlanReservationStatusInsertAdapter __insertAdapter;
   public final PlanReservationStatusDeleteStatement __deleteStatement;

   public PlanReservationStatusDaoImpl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertAdapter = new PlanReservationStatusInsertAdapter(__db);
      this.__deleteStatement = new PlanReservationStatusDeleteStatement(__db);
   }

   @Override
   public final void clear() {
      this.__db.assertNotSuspendingTransaction();
      // The shared delete is acquired before the transaction opens and returned in the finally
      // block after it ends.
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
   public final FlagHolder get() {
      // There is no filter, so if inserts pile up without a clear between them, only the first row
      // returned is used.
      String sql = "select * from planReservationStatus ";
      RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = this.__db.query(statement);

      FlagHolder flagHolder;
      try {
         int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "has_plan_reservations");
         FlagHolder _result = null;
         if (_cursor.moveToFirst()) {
            // has_plan_reservations is an integer column: 0 becomes false and any nonzero value
            // true.
            int _tmp = _cursor.getInt(_cursorIndexOfEnabled);
            boolean _tmp_1 = false;
            if (_tmp != 0) {
               _tmp_1 = true;
            }

            // The flag goes through the constructor, and index is set afterwards from the id
            // column.
            _result = new FlagHolder(_tmp_1);
            _result.index = _cursor.getInt(_cursorIndexOfIndex);
         }

         // Null when the table is empty.
         flagHolder = _result;
      } finally {
         _cursor.close();
         statement.release();
      }

      return flagHolder;
   }

   @Override
   public final void insert(FlagHolder model) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         // A failed insert, such as a duplicate id under OR ABORT, throws and is rolled back by
         // endTransaction.
         this.__insertAdapter.insert(model);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }
   }
}
