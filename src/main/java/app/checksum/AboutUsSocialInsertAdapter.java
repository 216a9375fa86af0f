/*
 * Binds TextEntry objects into an insert on the aboutUsSocial table.
 */
package app.checksum;

import app.model.TextEntry;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class AboutUsSocialInsertAdapter extends EntityInsertionAdapter {
  public AboutUsSocialInsertAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    // nullif(?, 0) stores a rowId of 0 as NULL in id, and OR ABORT makes a constraint conflict
    // throw.
    return "INSERT OR ABORT INTO `aboutUsSocial` (`id`,`about_us_id`,`link`,`image`) VALUES (nullif(?, 0),?,?,?)";
  }

  @Override
  public void bind(final SupportSQLiteStatement stmt, final Object o) {
    // The id field fills about_us_id, title fills link and value fills image, with each null
    // binding SQL NULL.
    final TextEntry entity = (TextEntry) o;
    stmt.bindLong(1, entity.rowId);
    stmt.bindLong(2, entity.id);
    if (entity.title == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, entity.title);
    }
    if (entity.value == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, entity.value);
    }
  }
}
