/*
 * Binds one DescribedItem into the tooltips insert used by TooltipDaoImpl.insert. Positions 1 to 5
 * follow the column order id, closeable, description, title, type. Nullable text values become SQL
 * NULL.
 */
package app.checksum;

import app.model.DescribedItem;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class TooltipInsertionAdapter extends EntityInsertionAdapter<DescribedItem> {
  public TooltipInsertionAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // nullif turns a position of 0 into NULL in id, so an item still holding the default 0 does
    // not insert 0 itself; OR ABORT throws on a clash.
    return "INSERT OR ABORT INTO `tooltips` (`id`,`closeable`,`description`,`title`,`type`) VALUES (nullif(?, 0),?,?,?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, DescribedItem entity) {
    // position is written to id, and TooltipDaoImpl.getTooltip reads it back into position.
    statement.bindLong(1, entity.position);
    final int _tmp;
    // The boolean is stored as 1 or 0; the reader treats any non-zero value as true.
    _tmp = entity.isCloseable() ? 1 : 0;
    statement.bindLong(2, _tmp);
    if (entity.getDescription() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getDescription());
    }
    if (entity.getTitle() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getTitle());
    }
    if (entity.getType() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.getType());
    }
  }
}
