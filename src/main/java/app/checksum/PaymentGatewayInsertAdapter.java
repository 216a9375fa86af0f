/*
 * Binds each PaymentGateway into the paymentGateways insert, one placeholder per listed column.
 */
package app.checksum;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.PaymentGateway;

public final class PaymentGatewayInsertAdapter extends EntityInsertionAdapter<PaymentGateway> {
  public PaymentGatewayInsertAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, PaymentGateway value) {
    // Goes through nullif(?, 0), so an id of 0 is inserted as NULL and any non-zero id is stored
    // unchanged.
    stmt.bindLong(1, value.id);
    stmt.bindLong(2, value.paymentGatewayId);
    if (value.name == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.name);
    }
    if (value.image == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.image);
    }
  }

  @Override
  public String createQuery() {
    // OR ABORT makes a conflicting row throw, which leaves the caller's transaction unmarked so
    // the batch is rolled back.
    return "INSERT OR ABORT INTO `paymentGateways` (`id`,`payment_gateway_id`,`name`,`image`) VALUES (nullif(?, 0),?,?,?)";
  }
}
