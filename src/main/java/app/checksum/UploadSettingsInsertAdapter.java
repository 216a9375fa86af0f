/*
 * Binds a PlanDetails into the productImageUploadSettings insert, one placeholder per listed
 * column.
 */
package app.checksum;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.PlanDetails;

public final class UploadSettingsInsertAdapter extends EntityInsertionAdapter<PlanDetails> {
  public UploadSettingsInsertAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, PlanDetails value) {
    // Goes through nullif(?, 0): an id of 0 is inserted as NULL, while 3 is stored as 3.
    stmt.bindLong(1, value.id);
    // Bound as a double so fractional volumes keep their decimals.
    stmt.bindDouble(2, value.volume);
    if (value.format == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.format);
    }
    stmt.bindLong(4, value.count);
  }

  @Override
  public String createQuery() {
    return "INSERT OR ABORT INTO `productImageUploadSettings` (`id`,`volume`,`format`,`count`) VALUES (nullif(?, 0),?,?,?)";
  }
}
