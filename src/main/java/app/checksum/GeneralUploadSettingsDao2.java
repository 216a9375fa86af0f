package app.checksum;

import android.database.Cursor;

import app.model.PlanSummary;
import e1.RoomDatabase;
import e1.RoomSQLiteQuery;
import g1.CursorUtil;
import i1.SupportSQLiteStatement;

/**
 * Reads and writes generalUploadSettings rows as PlanSummary, using only the first row on read.
 */
public final class GeneralUploadSettingsDao2 implements GeneralUploadSettingsDao {
   public final RoomDatabase __db;
   public final GeneralUploadSettingsDao2$InsertAdapter __insertAdapter;
   public final GeneralUploadSettingsDao2$DeleteStatement __deleteStatement;

   public GeneralUploadSettingsDao2(RoomDatabase __db) {
      this.__db = __db;
      this.__insertAdapter = new GeneralUploadSettingsDao2$InsertAdapter(__db);
      this.__deleteStatement = new GeneralUploadSettingsDao2$DeleteStatement(__db);
   }

   /**
    * Deletes all rows. The finally block runs its two calls even if the delete throws.
    */
   @Override
   public final void clear() {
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
    * Returns the first row without ORDER BY, or null for an empty table.
    */
   @Override
   public final PlanSummary get() {
      String sql = "select * from generalUploadSettings ";
      RoomSQLiteQuery statement = RoomSQLiteQuery.q(sql, 0);
      this.__db.b();
      Cursor _cursor = this.__db.n(statement);

      PlanSummary planSummary;
      try {
         int _cursorIndexOfIndex = CursorUtil.a(_cursor, "id");
         int _cursorIndexOfVolume = CursorUtil.a(_cursor, "volume");
         int _cursorIndexOfFormat = CursorUtil.a(_cursor, "format");
         int _cursorIndexOfCount = CursorUtil.a(_cursor, "count");
         PlanSummary _result = null;
         if (_cursor.moveToFirst()) {
            String _tmp = null;
            _result = new PlanSummary();
            _result.index = _cursor.getInt(_cursorIndexOfIndex);
            // volume is read as a double; count and id are read as ints with no NULL check.
            _result.volume = _cursor.getDouble(_cursorIndexOfVolume);
            if (_cursor.isNull(_cursorIndexOfFormat)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfFormat);
            }

            _result.format = _tmp;
            _result.count = _cursor.getInt(_cursorIndexOfCount);
         }

         planSummary = _result;
      } finally {
         _cursor.close();
         statement.release();
      }

      return planSummary;
   }

   /**
    * Adds a row without clearing, so get may keep returning an older row first.
    */
   @Override
   public final void insert(PlanSummary settings) {
      this.__db.b();
      this.__db.c();

      try {
         this.__insertAdapter.g(settings);
         this.__db.o();
      } finally {
         this.__db.k();
      }
   }
}
