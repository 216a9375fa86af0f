/*
 * Supplies the SQL that empties productImageUploadSettings; the base class compiles it once and
 * reuses it on each clear.
 */
package app.checksum;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UploadSettingsDeleteQuery extends SharedSQLiteStatement {
  public UploadSettingsDeleteQuery(RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM productImageUploadSettings";
  }
}
