/*
 * Binds ProductParams objects into an insert on the paymentMethod table for batch writes.
 */
package app.checksum;

import app.model.ProductParams;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class PaymentMethodInsertAdapter extends EntityInsertionAdapter {
  public PaymentMethodInsertAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    // nullif(?, 0) stores an index of 0 as NULL in id, while an index of 3 is stored as 3; OR
    // ABORT throws on a constraint conflict.
    return "INSERT OR ABORT INTO `paymentMethod` (`id`,`payment_method_id`,`title`,`description`,`image`) VALUES (nullif(?, 0),?,?,?,?)";
  }

  @Override
  public void bind(final SupportSQLiteStatement stmt, final Object o) {
    // order fills payment_method_id, and title, subtitle and body fill title, description and
    // image, with nulls binding SQL NULL.
    final ProductParams entity = (ProductParams) o;
    stmt.bindLong(1, entity.index);
    stmt.bindLong(2, entity.order);
    if (entity.title == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, entity.title);
    }
    if (entity.subtitle == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, entity.subtitle);
    }
    if (entity.body == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, entity.body);
    }
  }
}
