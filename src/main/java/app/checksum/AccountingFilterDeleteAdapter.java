/*
 * Supplies the statement that AccountingFilterDaoImpl.deleteAll acquires and runs; it removes
 * every accountingFilters row, with no filter.
 */
package app.checksum;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AccountingFilterDeleteAdapter extends SharedSQLiteStatement {
  public AccountingFilterDeleteAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM accountingFilters";
  }
}
