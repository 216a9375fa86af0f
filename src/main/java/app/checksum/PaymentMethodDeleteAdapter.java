/*
 * Provides the shared statement that deletes every row of the paymentMethod table, reused across
 * deleteAll calls.
 */
package app.checksum;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PaymentMethodDeleteAdapter extends SharedSQLiteStatement {
  public PaymentMethodDeleteAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM paymentMethod";
    return _query;
  }
}
