/*
 * Binds one ImageSizeConfig into the imageReference insert, with placeholders numbered in the same
 * order as the columns listed in the SQL.
 */
package app.checksum;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.ImageSizeConfig;

public final class ImageReferenceInsertAdapter extends EntityInsertionAdapter<ImageSizeConfig> {
  public ImageReferenceInsertAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, ImageSizeConfig value) {
    // Feeds nullif(?, 0): an index of 0 is inserted as NULL, while 7 is stored as 7.
    stmt.bindLong(1, value.index);
    stmt.bindLong(2, value.getProductImageSize());
    stmt.bindLong(3, value.getGeneralImageSize());
    stmt.bindLong(4, value.getShopLogoSize());
    if (value.getConvertibleFormats() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getConvertibleFormats());
    }
  }

  @Override
  public String createQuery() {
    // OR ABORT makes a constraint conflict throw, which leaves the caller's transaction unmarked
    // so it rolls back.
    return "INSERT OR ABORT INTO `imageReference` (`row_id`,`product_image_size`,`general_image_size`,`shop_logo_size`,`convertible_formats`) VALUES (nullif(?, 0),?,?,?,?)";
  }
}
