/*
 * Binds TitledItem objects into an insert on the stockStatus table.
 */
package app.checksum;

import app.model.TitledItem;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class StockStatusInsertAdapter extends EntityInsertionAdapter {
  public StockStatusInsertAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    // nullif(?, 0) stores a position of 0 as NULL in row_id, while 5 is stored as 5; OR ABORT
    // throws on conflict.
    return "INSERT OR ABORT INTO `stockStatus` (`row_id`,`id`,`title`) VALUES (nullif(?, 0),?,?)";
  }

  @Override
  public void bind(final SupportSQLiteStatement stmt, final Object o) {
    // position and getId() bind as longs, and a null title binds SQL NULL.
    final TitledItem entity = (TitledItem) o;
    stmt.bindLong(1, entity.position);
    stmt.bindLong(2, entity.getId());
    if (entity.getTitle() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, entity.getTitle());
    }
  }
}
