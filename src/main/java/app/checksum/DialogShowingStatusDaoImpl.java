/*
 * Stores PlanFeatureGroup rows in the dialogsShowingStatus table and answers whether a given type
 * string is present there. The insert path hands row binding to DialogShowingStatusInsertAdapter
 * inside a transaction. The lookup runs a pooled one-parameter query and turns its single result
 * column into a boolean.
 */
package app.checksum;

import android.database.Cursor;

import app.model.PlanFeatureGroup;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class DialogShowingStatusDaoImpl implements DialogShowingStatusDao {
   public final RoomDatabase __db;
   public final DialogShowingStatusInsertAdapter __insertAdapter;

   public DialogShowingStatusDaoImpl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertAdapter = new DialogShowingStatusInsertAdapter(__db);
   }

   @Override
   public final boolean isDialogShown(String type) {
      // SELECT EXISTS yields one row holding 1 if any row matches and 0 otherwise, so column 0 of
      // the first row carries the answer.
      String sql = "SELECT EXISTS(SELECT * FROM dialogsShowingStatus WHERE type = ?)";
      RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
      statement.bindString(1, type);

      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = this.__db.query(statement);

      boolean found;
      try {
         boolean _result;
         if (_cursor.moveToFirst()) {
            int _tmp = _cursor.getInt(0);
            _result = false;
            if (_tmp != 0) {
               _result = true;
            }

            found = _result;
            return found;
         }

         // Reached only when the cursor comes back with no row, which is reported as not shown.
         _result = false;
         found = _result;
      } finally {
         // Closing the cursor and returning the query to Room's pool happen on every path,
         // including the early return inside the try.
         _cursor.close();
         statement.release();
      }

      return found;
   }

   @Override
   public final void insert(PlanFeatureGroup feature) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // insert back.
      try {
         this.__insertAdapter.insert(feature);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }
}
