/*
 * Room DAO for the units table, storing SimpleEntry items. insertAll writes a list through
 * UnitInsertAdapter in one transaction. deleteAll wipes the table through the shared
 * UnitDeleteStatement. getAll rebuilds every row as a SimpleEntry.
 */
package app.checksum;

import android.database.Cursor;

import app.model.SimpleEntry;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class UnitDao implements DisplayItemDao {
   public final RoomDatabase __db;
   public final UnitInsertAdapter __insertAdapter;
   public final UnitDeleteStatement __deleteStatement;

   public UnitDao(RoomDatabase __db) {
      this.__db = __db;
      this.__insertAdapter = new UnitInsertAdapter(__db);
      new AtomicBoolean(false);
      this.__deleteStatement = new UnitDeleteStatement(__db);
   }

   @Override
   public final void deleteAll() {
      this.__db.assertNotSuspendingTransaction();
      // The shared delete is borrowed here and handed back through release after the transaction
      // ends, whether or not it succeeded.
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
   public final void insertAll(List<SimpleEntry> listItems) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__insertAdapter.insert(listItems);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   @Override
   public final List<SimpleEntry> getAll() {
      String sql = "select * from units ";
      RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = this.__db.query(statement);

      try {
         int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         // The unit_id column feeds the entry's id and the id column feeds rowId, the reverse of
         // what the column names suggest.
         int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_id");
         int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
         // The list is presized to the row count; an empty table gives an empty list, not null.
         List<SimpleEntry> _result = new ArrayList(_cursor.getCount());

         while(_cursor.moveToNext()) {
            // The constructor takes the unit id and a title that is null when the column is NULL.
            SimpleEntry _item = new SimpleEntry(_cursor.getInt(_cursorIndexOfIndex), _cursor.isNull(_cursorIndexOfLabel) ? null : _cursor.getString(_cursorIndexOfLabel));
            // rowId is set after construction so a later insert of the same entry binds it back
            // into id.
            _item.rowId = _cursor.getInt(_cursorIndexOfId);
            _result.add(_item);
         }

         return _result;
      } finally {
         _cursor.close();
         statement.release();
      }
   }
}
