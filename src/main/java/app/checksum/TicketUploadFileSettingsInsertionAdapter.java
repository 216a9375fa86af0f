/*
 * Binds one ExtendedStatsItem into the ticketUploadFileSettings insert. Positions 1 to 4 follow
 * the column order id, volume, format, count.
 */
package app.checksum;

import app.model.ExtendedStatsItem;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class TicketUploadFileSettingsInsertionAdapter extends EntityInsertionAdapter<ExtendedStatsItem> {
  public TicketUploadFileSettingsInsertionAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // nullif turns an id of 0 into NULL, so an item still holding the default id 0 does not write
    // 0 as its id; OR ABORT throws on a clash.
    return "INSERT OR ABORT INTO `ticketUploadFileSettings` (`id`,`volume`,`format`,`count`) VALUES (nullif(?, 0),?,?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, ExtendedStatsItem entity) {
    statement.bindLong(1, entity.id);
    // Bound as a double to keep the fraction, which getSettings reads back with getDouble.
    statement.bindDouble(2, entity.volume);
    if (entity.format == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.format);
    }
    statement.bindLong(4, entity.count);
  }
}
