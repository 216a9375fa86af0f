/*
 * Binds SecondarySettingItem objects into an insert on the sortProduct table.
 */
package app.checksum;

import app.model.SecondarySettingItem;
import app.model.SettingItem;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SortProductInsertAdapter extends EntityInsertionAdapter {
  public SortProductInsertAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    // nullif(?, 0) turns a rowId of 0 into NULL for row_id, and OR ABORT throws on a constraint
    // conflict.
    return "INSERT OR ABORT INTO `sortProduct` (`row_id`,`id`,`title`,`type`,`isDefault`) VALUES (nullif(?, 0),?,?,?,?)";
  }

  @Override
  public void bind(final SupportSQLiteStatement stmt, final Object o) {
    // Each object must be a SecondarySettingItem or this cast throws ClassCastException; its
    // fields are then read through the SettingItem type.
    final SettingItem entity = (SecondarySettingItem) o;
    stmt.bindLong(1, entity.rowId);
    stmt.bindLong(2, entity.getId());
    if (entity.title == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, entity.title);
    }
    if (entity.type == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, entity.type);
    }
    final int _tmp;
    // The boolean is stored as 1 for true and 0 for false, which matches the nonzero check when
    // rows are read.
    _tmp = entity.isDefault ? 1 : 0;
    stmt.bindLong(5, _tmp);
  }
}
