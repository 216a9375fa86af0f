/*
 * Provides the unfiltered delete that BankDaoImpl.clear runs on its shared statement, emptying the
 * banks table.
 */
package app.checksum;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class BankDeleteAdapter extends SharedSQLiteStatement {
  public BankDeleteAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM banks";
  }
}
