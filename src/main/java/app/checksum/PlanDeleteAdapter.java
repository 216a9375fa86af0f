/*
 * Supplies the shared statement that deletes every row of the plans table, reused across deleteAll
 * calls.
 */
package app.checksum;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PlanDeleteAdapter extends SharedSQLiteStatement {
  public PlanDeleteAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM plans";
    return _query;
  }
}
