/*
 * Binds each KeyedEntry into the socialMedia insert, one placeholder per listed column.
 */
package app.checksum;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.KeyedEntry;

public final class SocialMediaInsertAdapter extends EntityInsertionAdapter<KeyedEntry> {
  public SocialMediaInsertAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, KeyedEntry value) {
    // rowId goes through nullif(?, 0), so 0 is inserted as NULL; id fills social_id as given.
    stmt.bindLong(1, value.rowId);
    stmt.bindLong(2, value.id);
    if (value.title == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.title);
    }
    // value is written to the image column, where getAll reads it back.
    if (value.value == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.value);
    }
  }

  @Override
  public String createQuery() {
    return "INSERT OR ABORT INTO `socialMedia` (`id`,`social_id`,`title`,`image`) VALUES (nullif(?, 0),?,?,?)";
  }
}
