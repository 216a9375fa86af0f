/*
 * Supplies the shared statement that deletes every row of the aboutUs table, reused across
 * deleteAll calls.
 */
package app.checksum;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AboutUsDeleteAdapter extends SharedSQLiteStatement {
  public AboutUsDeleteAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM aboutUs";
    return _query;
  }
}
