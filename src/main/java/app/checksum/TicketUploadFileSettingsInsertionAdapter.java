package app.checksum;

import app.model.ExtendedStatsItem;
import e1.k_2;
import e1.v_2;
import i1.e_2;

public final class TicketUploadFileSettingsInsertionAdapter extends k_2<ExtendedStatsItem> {
  public TicketUploadFileSettingsInsertionAdapter(v_2 database) {
    super(database);
  }

  @Override
  public final String c() {
    // An id of 0 is stored as NULL by nullif. Indices 1 to 4 follow the listed column order.
    return "INSERT OR ABORT INTO `ticketUploadFileSettings` (`id`,`volume`,`format`,`count`) VALUES (nullif(?, 0),?,?,?)";
  }

  @Override
  public final void e(e_2 statement, ExtendedStatsItem entity) {
    statement.b0(1, entity.id);
    statement.G(2, entity.volume);
    if (entity.format == null) {
      statement.C(3);
    } else {
      statement.p(3, entity.format);
    }
    statement.b0(4, entity.count);
  }
}
