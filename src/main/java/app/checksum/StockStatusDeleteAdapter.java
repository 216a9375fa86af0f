/*
 * Provides the shared statement that deletes every row of the stockStatus table, reused across
 * deleteAll calls.
 */
package app.checksum;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class StockStatusDeleteAdapter extends SharedSQLiteStatement {
  public StockStatusDeleteAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM stockStatus";
    return _query;
  }
}
