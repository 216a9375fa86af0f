package app.checksum;

import app.model.SecondarySettingItem;
import app.model.SettingItem;

import e1.k_2;
import e1.v_2;
import i1.e_2;

/**
 * Binds one SecondarySettingItem to the sortProduct INSERT. Parameter positions follow the column
 * list in c().
 */
public final class SortProductInsertAdapter extends k_2 {
  public SortProductInsertAdapter(v_2 db) {
    super(db);
  }

  @Override
  public String c() {
    // A rowId of 0 becomes NULL in row_id through nullif. Any other value is stored as given.
    return "INSERT OR ABORT INTO `sortProduct` (`row_id`,`id`,`title`,`type`,`isDefault`) VALUES (nullif(?, 0),?,?,?,?)";
  }

  @Override
  public void e(final e_2 stmt, final Object o) {
    // The cast requires SecondarySettingItem. A plain SettingItem throws ClassCastException.
    final SettingItem entity = (SecondarySettingItem) o;
    stmt.b0(1, entity.rowId);
    stmt.b0(2, entity.getId());
    if (entity.title == null) {
      stmt.C(3);
    } else {
      stmt.p(3, entity.title);
    }
    if (entity.type == null) {
      stmt.C(4);
    } else {
      stmt.p(4, entity.type);
    }
    final int _tmp;
    // The boolean is stored as 1 or 0. getAll reads any nonzero value back as true.
    _tmp = entity.isDefault ? 1 : 0;
    stmt.b0(5, _tmp);
  }
}
