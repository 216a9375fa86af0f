/*
 * Provides the unfiltered delete that TicketUploadFileSettingsDaoImpl.deleteAll runs, clearing
 * every ticketUploadFileSettings row.
 */
package app.checksum;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class TicketUploadFileSettingsDeleteAdapter extends SharedSQLiteStatement {
  public TicketUploadFileSettingsDeleteAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM ticketUploadFileSettings";
  }
}
