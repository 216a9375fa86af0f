/*
 * Binds each UploadParams into the invoiceStatuses insert, one placeholder per listed column.
 */
package app.checksum;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.UploadParams;

public final class InvoiceStatusInsertAdapter extends EntityInsertionAdapter<UploadParams> {
  public InvoiceStatusInsertAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, UploadParams value) {
    // Goes through nullif(?, 0), so an index of 0 is inserted as NULL and any non-zero index is
    // stored as given.
    stmt.bindLong(1, value.index);
    stmt.bindLong(2, value.size);
    // url is written to the title column and name to color; getAll reads them back in the same
    // pairing.
    if (value.url == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.url);
    }
    if (value.name == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.name);
    }
  }

  @Override
  public String createQuery() {
    return "INSERT OR ABORT INTO `invoiceStatuses` (`id`,`invoice_status_id`,`title`,`color`) VALUES (nullif(?, 0),?,?,?)";
  }
}
