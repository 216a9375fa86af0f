package app.checksum;

import e1.v_2;
import e1.z;

public final class TicketUploadFileSettingsDeleteAdapter extends z {
  public TicketUploadFileSettingsDeleteAdapter(v_2 database) {
    super(database);
  }

  @Override
  public final String c() {
    // With no WHERE clause, every ticketUploadFileSettings row is removed.
    return "DELETE FROM ticketUploadFileSettings";
  }
}
