/*
 * Provides the unfiltered delete run by TooltipDaoImpl.clear; it removes every tooltips row,
 * whatever its type.
 */
package app.checksum;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class TooltipDeleteAdapter extends SharedSQLiteStatement {
  public TooltipDeleteAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM tooltips";
  }
}
