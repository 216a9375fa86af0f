/*
 * Binds each DefaultPlanHolder into the invoiceTypes insert, one placeholder per listed column, in
 * the order the SQL names them.
 */
package app.checksum;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.DefaultPlanHolder;

public final class InvoiceTypeInsertAdapter extends EntityInsertionAdapter<DefaultPlanHolder> {
  public InvoiceTypeInsertAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, DefaultPlanHolder value) {
    // Goes through nullif(?, 0): an id of 0 is inserted as NULL, and an id of 12 is stored as 12.
    stmt.bindLong(1, value.id);
    if (value.image == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.image);
    }
    if (value.title == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.title);
    }
    if (value.subTitle == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.subTitle);
    }
    final int _tmp;
    // SQLite has no boolean type here, so true is bound as 1 and false as 0; getAll reads any
    // non-zero value back as true.
    _tmp = value.isService ? 1 : 0;
    stmt.bindLong(5, _tmp);
  }

  @Override
  public String createQuery() {
    // OR ABORT makes a duplicate or otherwise conflicting row throw instead of being replaced or
    // skipped.
    return "INSERT OR ABORT INTO `invoiceTypes` (`id`,`image`,`title`,`sub_title`,`is_service`) VALUES (nullif(?, 0),?,?,?,?)";
  }
}
