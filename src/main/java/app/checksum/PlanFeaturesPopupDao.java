/*
 * Room DAO that saves, lists and wipes CustomDialogData popups held in planFeaturesPopup.
 * insertAll hands the whole list to PlanFeaturesPopupInsertAdapter inside one transaction.
 * deleteAll runs the shared PlanFeaturesPopupDeleteStatement. getAll maps every row back into a
 * fresh CustomDialogData, copying each nullable text column with its own null check.
 */
package app.checksum;

import android.database.Cursor;

import app.model2.CustomDialogData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the planFeaturesPopup table as CustomDialogData objects. Every method works on the
 * whole table at once.
 */
public final class PlanFeaturesPopupDao implements NamedItemDao {
   public final RoomDatabase __db;
   public final PlanFeaturesPopupInsertAdapter __insertAdapter;
   public final PlanFeaturesPopupDeleteStatement __deleteStatement;

   public PlanFeaturesPopupDao(RoomDatabase __db) {
      this.__db = __db;
      this.__insertAdapter = new PlanFeaturesPopupInsertAdapter(__db);
      this.__deleteStatement = new PlanFeaturesPopupDeleteStatement(__db);
   }

   @Override
   public final void deleteAll() {
      // Room's guard that this blocking call isn't made from inside a suspending transaction.
      this.__db.assertNotSuspendingTransaction();
      // The shared statement is acquired before the transaction opens and is released in the
      // finally block once the transaction ends.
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
   public final void insertAll(List<CustomDialogData> popups) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__insertAdapter.insert(popups);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   @Override
   public final List<CustomDialogData> getAll() {
      // The query is unfiltered, so every stored popup comes back, in whatever order SQLite yields
      // the rows.
      String sql = "select * from planFeaturesPopup ";
      RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = this.__db.query(statement);

      try {
         // Column positions are looked up by name once, before the loop, and a missing column
         // throws before any item is built.
         int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
         int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
         int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
         int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
         int _cursorIndexOfBtnText = CursorUtil.getColumnIndexOrThrow(_cursor, "btn_text");
         int _cursorIndexOfBtnTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "btn_text_color");
         int _cursorIndexOfBtnBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "btn_background_color");
         int _cursorIndexOfSubDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_description");
         int _cursorIndexOfRedirectUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "redirect_url");
         // The list is presized to the row count, and an empty table yields an empty list, never
         // null.
         List<CustomDialogData> _result = new ArrayList(_cursor.getCount());

         // A fresh cursor sits before the first row, so moveToNext reaches row one on the first
         // pass and returns false once the rows run out.
         while(_cursor.moveToNext()) {
            CustomDialogData _item = new CustomDialogData();
            // The id column maps to the typeId field, matching how the insert adapter binds typeId
            // into id.
            _item.typeId = _cursor.getInt(_cursorIndexOfId);
            String _tmp;
            // _tmp is reused for each text column; each is set to null or the cursor's string
            // before being assigned, so no value carries over from the previous column.
            if (_cursor.isNull(_cursorIndexOfType)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfType);
            }

            _item.type = _tmp;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfImageUrl);
            }

            _item.imageUrl = _tmp;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfDescription);
            }

            _item.description = _tmp;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfTitle);
            }

            _item.title = _tmp;
            if (_cursor.isNull(_cursorIndexOfBtnText)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfBtnText);
            }

            _item.btnText = _tmp;
            if (_cursor.isNull(_cursorIndexOfBtnTextColor)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfBtnTextColor);
            }

            _item.btnTextColor = _tmp;
            if (_cursor.isNull(_cursorIndexOfBtnBackgroundColor)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfBtnBackgroundColor);
            }

            _item.btnBackgroundColor = _tmp;
            if (_cursor.isNull(_cursorIndexOfSubDescription)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfSubDescription);
            }

            _item.subDescription = _tmp;
            if (_cursor.isNull(_cursorIndexOfRedirectUrl)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfRedirectUrl);
            }

            _item.redirectUrl = _tmp;
            _result.add(_item);
         }

         // The list is returned from inside the try, and the finally block still closes the cursor
         // and releases the query first.
         return _result;
      } finally {
         _cursor.close();
         statement.release();
      }
   }
}
