package app.checksum;

import app.model.TitledItem;

import e1.k_2;
import e1.v_2;
import i1.e_2;

/**
 * Binds one TitledItem to the stockStatus INSERT. Parameter positions follow c().
 */
public final class StockStatusInsertAdapter extends k_2 {
  public StockStatusInsertAdapter(v_2 db) {
    super(db);
  }

  @Override
  public String c() {
    // An index of 0 becomes NULL in row_id through nullif. Other values are kept.
    return "INSERT OR ABORT INTO `stockStatus` (`row_id`,`id`,`title`) VALUES (nullif(?, 0),?,?)";
  }

  @Override
  public void e(final e_2 stmt, final Object o) {
    // Each element must be a TitledItem, or the cast throws ClassCastException.
    final TitledItem entity = (TitledItem) o;
    stmt.b0(1, entity.index);
    stmt.b0(2, entity.getId());
    if (entity.getTitle() == null) {
      stmt.C(3);
    } else {
      stmt.p(3, entity.getTitle());
    }
  }
}
