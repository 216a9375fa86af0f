/*
 * Reads and writes the generalUploadSettings table as a PlanSummary through Room. Writes go
 * through GeneralUploadSettingsInsertAdapter and clears through the shared
 * GeneralUploadSettingsDeleteStatement, each inside its own transaction. get builds at most one
 * PlanSummary from the first row the query returns.
 */
package app.checksum;

import android.database.Cursor;

import app.model.PlanSummary;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class GeneralUploadSettingsDaoImpl implements GeneralUploadSettingsDao {
   public final RoomDatabase __db;
   public final GeneralUploadSettingsInsertAdapter __insertAdapter;
   public final GeneralUploadSettingsDeleteStatement __deleteStatement;

   public GeneralUploadSettingsDaoImpl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertAdapter = new GeneralUploadSettingsInsertAdapter(__db);
      this.__deleteStatement = new GeneralUploadSettingsDeleteStatement(__db);
   }

   @Override
   public final void clear() {
      this.__db.assertNotSuspendingTransaction();
      // The shared delete statement is compiled once and reused, so it must be handed back through
      // release after each acquire.
      SupportSQLiteStatement statement = this.__deleteStatement.acquire();
      this.__db.beginTransaction();

      try {
         statement.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         // Release runs after endTransaction, so the statement returns to the pool whether the
         // delete committed or threw.
         this.__deleteStatement.release(statement);
      }
   }

   @Override
   public final PlanSummary get() {
      // There is no WHERE clause, so with several rows present only whichever row comes first is
      // used.
      String sql = "select * from generalUploadSettings ";
      RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = this.__db.query(statement);

      PlanSummary planSummary;
      try {
         // getColumnIndexOrThrow throws IllegalArgumentException if the table lacks a named
         // column, before any row is read.
         int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
         int _cursorIndexOfFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "format");
         int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
         PlanSummary _result = null;
         if (_cursor.moveToFirst()) {
            String _tmp = null;
            _result = new PlanSummary();
            _result.id = _cursor.getInt(_cursorIndexOfIndex);
            _result.volume = _cursor.getDouble(_cursorIndexOfVolume);
            // format is nullable and stays null for a NULL column; the numeric columns are read
            // directly, and Android cursors return 0 for NULL numbers.
            if (_cursor.isNull(_cursorIndexOfFormat)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfFormat);
            }

            _result.format = _tmp;
            _result.count = _cursor.getInt(_cursorIndexOfCount);
         }

         // An empty table leaves _result null, so callers get null rather than a default
         // PlanSummary.
         planSummary = _result;
      } finally {
         _cursor.close();
         statement.release();
      }

      return planSummary;
   }

   @Override
   public final void insert(PlanSummary settings) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__insertAdapter.insert(settings);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }
   }
}
