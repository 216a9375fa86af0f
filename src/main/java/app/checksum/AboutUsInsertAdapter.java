/*
 * Binds one ContentItem at a time into an insert on the aboutUs table for batch writes.
 */
package app.checksum;

import app.model.ContentItem;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class AboutUsInsertAdapter extends EntityInsertionAdapter {
  public AboutUsInsertAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    // nullif(?, 0) turns a position of 0 into NULL for row_id, while a position of 7 is stored as
    // 7; OR ABORT makes a conflict throw.
    return "INSERT OR ABORT INTO `aboutUs` (`row_id`,`id`,`image`,`title`,`value`,`type`) VALUES (nullif(?, 0),?,?,?,?,?)";
  }

  @Override
  public void bind(final SupportSQLiteStatement stmt, final Object o) {
    // Parameters 1 to 6 are bound in the column order above, and a null text field binds SQL NULL.
    final ContentItem entity = (ContentItem) o;
    stmt.bindLong(1, entity.position);
    stmt.bindLong(2, entity.id);
    if (entity.image == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, entity.image);
    }
    if (entity.title == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, entity.title);
    }
    if (entity.value == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, entity.value);
    }
    if (entity.type == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, entity.type);
    }
  }
}
