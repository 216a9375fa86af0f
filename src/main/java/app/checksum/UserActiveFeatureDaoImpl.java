/*
 * Room implementation over userActiveFeatures, which records feature type strings. insert writes a
 * list of PlanFeature through UserActiveFeatureInsertAdapter in one transaction. exists runs a
 * one-parameter EXISTS query. clear empties the table through the shared delete statement.
 */
package app.checksum;

import android.database.Cursor;

import app.model.PlanFeature;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

public final class UserActiveFeatureDaoImpl implements UserActiveFeatureDao {
   public final RoomDatabase __db;
   public final UserActiveFeatureInsertAdapter __insertAdapter;
   public final UserActiveFeatureDeleteStatement __deleteStatement;

   public UserActiveFeatureDaoImpl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertAdapter = new UserActiveFeatureInsertAdapter(__db);
      this.__deleteStatement = new UserActiveFeatureDeleteStatement(__db);
   }

   @Override
   public final void clear() {
      this.__db.assertNotSuspendingTransaction();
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
   public final boolean exists(String type) {
      // EXISTS always returns one row, holding 1 when any stored type equals the argument and 0
      // otherwise.
      String sql = "SELECT EXISTS(SELECT * FROM userActiveFeatures WHERE type = ?)";
      RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
      statement.bindString(1, type);

      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = this.__db.query(statement);

      boolean found;
      try {
         boolean _result;
         // Column 0 is the EXISTS value; any nonzero reading means the type is present.
         if (_cursor.moveToFirst()) {
            int _tmp = _cursor.getInt(0);
            _result = false;
            if (_tmp != 0) {
               _result = true;
            }

            found = _result;
            return found;
         }

         // Covers a cursor with no row, which counts as absent.
         _result = false;
         found = _result;
      } finally {
         // The cursor is closed and the pooled query released on every path, including the early
         // return above.
         _cursor.close();
         statement.release();
      }

      return found;
   }

   @Override
   public final void insert(List<PlanFeature> features) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         // All features commit together, so one failing row leaves the table as it was before the
         // call.
         this.__insertAdapter.insert(features);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }
}
