package app.checksum;

import app.model.ProductParams;

import e1.k_2;
import e1.v_2;
import i1.e_2;

/**
 * Binds one ProductParams to the paymentMethod INSERT. Parameter positions must follow the column
 * list in c().
 */
public final class PaymentMethodInsertAdapter extends k_2 {
  public PaymentMethodInsertAdapter(v_2 db) {
    super(db);
  }

  @Override
  public String c() {
    // nullif(?, 0) stores NULL in id when index is 0. For example, index 0 stores NULL and index 7
    // stores 7.
    return "INSERT OR ABORT INTO `paymentMethod` (`id`,`payment_method_id`,`title`,`description`,`image`) VALUES (nullif(?, 0),?,?,?,?)";
  }

  @Override
  public void e(final e_2 stmt, final Object o) {
    // Each element must be a ProductParams, or the cast throws ClassCastException.
    final ProductParams entity = (ProductParams) o;
    stmt.b0(1, entity.index);
    stmt.b0(2, entity.order);
    if (entity.title == null) {
      stmt.C(3);
    } else {
      stmt.p(3, entity.title);
    }
    if (entity.subtitle == null) {
      stmt.C(4);
    } else {
      stmt.p(4, entity.subtitle);
    }
    if (entity.body == null) {
      stmt.C(5);
    } else {
      stmt.p(5, entity.body);
    }
  }
}
