package app.checksum;

import app.model2.PromoPopup2;
import e1.EntityInsertionAdapter;
import e1.RoomDatabase;
import i1.SupportSQLiteStatement;

/**
 * Binds PromoPopup2 fields into the planFeaturesPopup insert, one entity per call.
 */
public final class PlanFeaturesPopupDao$InsertAdapter extends EntityInsertionAdapter {
   public PlanFeaturesPopupDao$InsertAdapter(RoomDatabase __db) {
      super(__db);
   }

   /**
    * nullif turns a typeId of 0 into NULL for the id column; any other typeId is written as given.
    * OR ABORT makes a constraint violation fail with an exception.
    */
   @Override
   public final String c() {
      return "INSERT OR ABORT INTO `planFeaturesPopup` (`id`,`type`,`image_url`,`description`,`title`,`btn_text`,`btn_text_color`,`btn_background_color`,`sub_description`,`redirect_url`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
   }

   /**
    * Bind positions 1 to 10 must follow the column list in the SQL above. Reordering only one side
    * writes values into the wrong columns.
    */
   @Override
   public final void e(SupportSQLiteStatement statement, Object o) {
      PromoPopup2 entity = (PromoPopup2) o;
      statement.b0(1, (long)entity.typeId);
      if (entity.type == null) {
         statement.C(2);
      } else {
         statement.p(2, entity.type);
      }

      if (entity.imageUrl == null) {
         statement.C(3);
      } else {
         statement.p(3, entity.imageUrl);
      }

      if (entity.description == null) {
         statement.C(4);
      } else {
         statement.p(4, entity.description);
      }

      if (entity.title == null) {
         statement.C(5);
      } else {
         statement.p(5, entity.title);
      }

      if (entity.btnText == null) {
         statement.C(6);
      } else {
         statement.p(6, entity.btnText);
      }

      if (entity.btnTextColor == null) {
         statement.C(7);
      } else {
         statement.p(7, entity.btnTextColor);
      }

      if (entity.btnBackgroundColor == null) {
         statement.C(8);
      } else {
         statement.p(8, entity.btnBackgroundColor);
      }

      if (entity.subDescription == null) {
         statement.C(9);
      } else {
         statement.p(9, entity.subDescription);
      }

      if (entity.redirectUrl == null) {
         statement.C(10);
      } else {
         statement.p(10, entity.redirectUrl);
      }

   }
}
