package app.checksum;

import app.model.ContentItem;

import e1.k_2;
import e1.v_2;
import i1.e_2;

/**
 * Binds one ContentItem to the aboutUs INSERT. The six parameter positions follow the column list
 * in c().
 */
public final class AboutUsInsertAdapter extends k_2 {
  public AboutUsInsertAdapter(v_2 db) {
    super(db);
  }

  @Override
  public String c() {
    // A position of 0 is stored as NULL in row_id through nullif. Other values are kept.
    return "INSERT OR ABORT INTO `aboutUs` (`row_id`,`id`,`image`,`title`,`value`,`type`) VALUES (nullif(?, 0),?,?,?,?,?)";
  }

  @Override
  public void e(final e_2 stmt, final Object o) {
    // Each element must be a ContentItem, or the cast throws ClassCastException.
    final ContentItem entity = (ContentItem) o;
    stmt.b0(1, entity.position);
    stmt.b0(2, entity.id);
    if (entity.image == null) {
      stmt.C(3);
    } else {
      stmt.p(3, entity.image);
    }
    if (entity.title == null) {
      stmt.C(4);
    } else {
      stmt.p(4, entity.title);
    }
    if (entity.value == null) {
      stmt.C(5);
    } else {
      stmt.p(5, entity.value);
    }
    if (entity.type == null) {
      stmt.C(6);
    } else {
      stmt.p(6, entity.type);
    }
  }
}
