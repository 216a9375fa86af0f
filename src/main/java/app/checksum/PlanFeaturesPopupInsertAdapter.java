/*
 * Supplies the insert SQL and binding for PlanFeaturesPopupDao.insertAll. Room calls createQuery
 * to compile the statement and bind once per CustomDialogData, filling the ten placeholders in
 * column order before executing. The placeholder positions must stay in step with the column list
 * in createQuery.
 */
package app.checksum;

import app.model2.CustomDialogData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Binds CustomDialogData fields into the planFeaturesPopup insert, one entity per call.
 */
public final class PlanFeaturesPopupInsertAdapter extends EntityInsertionAdapter {
   public PlanFeaturesPopupInsertAdapter(RoomDatabase __db) {
      super(__db);
   }

   @Override
   public final String createQuery() {
      // nullif turns a bound id of 0 into NULL so the database can choose the key; OR ABORT makes
      // a duplicate key throw rather than replace the row.
      return "INSERT OR ABORT INTO `planFeaturesPopup` (`id`,`type`,`image_url`,`description`,`title`,`btn_text`,`btn_text_color`,`btn_background_color`,`sub_description`,`redirect_url`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object o) {
      CustomDialogData entity = (CustomDialogData) o;
      // typeId fills the id column; PlanFeaturesPopupDao.getAll reads it back into typeId.
      statement.bindLong(1, (long)entity.typeId);
      // Each string field binds NULL when unset, since the statement is reused across entities and
      // an unbound slot could keep an earlier value.
      if (entity.type == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, entity.type);
      }

      if (entity.imageUrl == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, entity.imageUrl);
      }

      if (entity.description == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, entity.description);
      }

      if (entity.title == null) {
         statement.bindNull(5);
      } else {
         statement.bindString(5, entity.title);
      }

      if (entity.btnText == null) {
         statement.bindNull(6);
      } else {
         statement.bindString(6, entity.btnText);
      }

      if (entity.btnTextColor == null) {
         statement.bindNull(7);
      } else {
         statement.bindString(7, entity.btnTextColor);
      }

      if (entity.btnBackgroundColor == null) {
         statement.bindNull(8);
      } else {
         statement.bindString(8, entity.btnBackgroundColor);
      }

      if (entity.subDescription == null) {
         statement.bindNull(9);
      } else {
         statement.bindString(9, entity.subDescription);
      }

      if (entity.redirectUrl == null) {
         statement.bindNull(10);
      } else {
         statement.bindString(10, entity.redirectUrl);
      }

   }
}
