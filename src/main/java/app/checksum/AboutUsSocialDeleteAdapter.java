/*
 * Provides the shared statement that removes every row of the aboutUsSocial table, reused by each
 * deleteAll call.
 */
package app.checksum;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AboutUsSocialDeleteAdapter extends SharedSQLiteStatement {
  public AboutUsSocialDeleteAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM aboutUsSocial";
    return _query;
  }
}
