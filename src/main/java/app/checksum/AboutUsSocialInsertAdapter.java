package app.checksum;

import app.model.TextEntry;

import e1.k_2;
import e1.v_2;
import i1.e_2;

/**
 * Binds one TextEntry to the aboutUsSocial INSERT. Parameter positions follow the column list in
 * c().
 */
public final class AboutUsSocialInsertAdapter extends k_2 {
  public AboutUsSocialInsertAdapter(v_2 db) {
    super(db);
  }

  @Override
  public String c() {
    // An offset of 0 stores NULL in id through nullif. For example, offset 0 stores NULL and
    // offset 5 stores 5.
    return "INSERT OR ABORT INTO `aboutUsSocial` (`id`,`about_us_id`,`link`,`image`) VALUES (nullif(?, 0),?,?,?)";
  }

  @Override
  public void e(final e_2 stmt, final Object o) {
    // Each element must be a TextEntry, or the cast throws ClassCastException.
    final TextEntry entity = (TextEntry) o;
    stmt.b0(1, entity.offset);
    stmt.b0(2, entity.index);
    if (entity.label == null) {
      stmt.C(3);
    } else {
      stmt.p(3, entity.label);
    }
    if (entity.description == null) {
      stmt.C(4);
    } else {
      stmt.p(4, entity.description);
    }
  }
}
