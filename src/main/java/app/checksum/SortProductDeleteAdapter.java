/*
 * Provides the shared statement that deletes every row of the sortProduct table, reused across
 * deleteAll calls.
 */
package app.checksum;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SortProductDeleteAdapter extends SharedSQLiteStatement {
  public SortProductDeleteAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM sortProduct";
    return _query;
  }
}
