/*
 * Binds one IdLabel into the banks insert used by BankDaoImpl.insert. Positions 1 to 3 match the
 * column order id, bank_id, name.
 */
package app.checksum;

import app.model.IdLabel;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class BankInsertionAdapter extends EntityInsertionAdapter<IdLabel> {
  public BankInsertionAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // nullif makes a rowId of 0 insert NULL into id; any other rowId is stored as it is.
    return "INSERT OR ABORT INTO `banks` (`id`,`bank_id`,`name`) VALUES (nullif(?, 0),?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, IdLabel entity) {
    statement.bindLong(1, entity.rowId);
    statement.bindLong(2, entity.id);
    // A null label becomes SQL NULL in the name column.
    if (entity.label == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.label);
    }
  }
}
