package app.checksum;

import android.database.Cursor;

import app.model.SimpleEntry;
import e1.RoomDatabase;
import e1.RoomSQLiteQuery;
import g1.CursorUtil;
import i1.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Reads and writes the units table as SimpleEntry objects, always replacing or listing all rows.
 */
public final class UnitDao implements DisplayItemDao {
   public final RoomDatabase __db;
   public final UnitDao$InsertAdapter __insertAdapter;
   public final UnitDao$DeleteStatement __deleteStatement;

   public UnitDao(RoomDatabase __db) {
      this.__db = __db;
      this.__insertAdapter = new UnitDao$InsertAdapter(__db);
      new AtomicBoolean(false);
      this.__deleteStatement = new UnitDao$DeleteStatement(__db);
   }

   /**
    * Empties units. The finally block runs its two calls even if the delete throws.
    */
   @Override
   public final void deleteAll() {
      this.__db.b();
      SupportSQLiteStatement statement = this.__deleteStatement.a();
      this.__db.c();

      try {
         statement.x();
         this.__db.o();
      } finally {
         this.__db.k();
         this.__deleteStatement.d(statement);
      }

   }

   /**
    * If any entry throws, the call after the insert is skipped while the finally call still runs.
    */
   @Override
   public final void insertAll(List<SimpleEntry> listItems) {
      this.__db.b();
      this.__db.c();

      try {
         this.__insertAdapter.f(listItems);
         this.__db.o();
      } finally {
         this.__db.k();
      }

   }

   /**
    * Returns all unit rows in unspecified order. An empty table gives an empty list.
    */
   @Override
   public final List<SimpleEntry> getAll() {
      String sql = "select * from units ";
      RoomSQLiteQuery statement = RoomSQLiteQuery.q(sql, 0);
      this.__db.b();
      Cursor _cursor = this.__db.n(statement);

      try {
         int _cursorIndexOfId = CursorUtil.a(_cursor, "id");
         int _cursorIndexOfIndex = CursorUtil.a(_cursor, "unit_id");
         int _cursorIndexOfLabel = CursorUtil.a(_cursor, "title");
         List<SimpleEntry> _result = new ArrayList(_cursor.getCount());

         while(_cursor.moveToNext()) {
            // unit_id goes to the constructor and id is set afterwards as offset, matching how the
            // insert adapter binds them.
            SimpleEntry _item = new SimpleEntry(_cursor.getInt(_cursorIndexOfIndex), _cursor.isNull(_cursorIndexOfLabel) ? null : _cursor.getString(_cursorIndexOfLabel));
            _item.offset = _cursor.getInt(_cursorIndexOfId);
            _result.add(_item);
         }

         return _result;
      } finally {
         _cursor.close();
         statement.release();
      }
   }
}
