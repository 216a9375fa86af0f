/*
 * Holds a ticket as Gson reads it from JSON: its code, subject, date, closed flag, a ColorStatus
 * and its list of TicketReply entries. It has getters only and is not Parcelable.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public final class Ticket {
  @SerializedName("date")
  private String date;
  @SerializedName("status")
  private ColorStatus status;
  @SerializedName("id")
  private int id;
  @SerializedName("subject")
  private String subject;
  @SerializedName("ticket_code")
  private int ticketCode;
  /**
   * Stays null when the JSON has no ticket_replies key; getTicketReplies hands back this same
   * list.
   */
  @SerializedName("ticket_replies")
  private List<TicketReply> ticketReplies;
  @SerializedName("is_close")
  private boolean closed;

  public final String getDate() {
    return date;
  }

  public final int getId() {
    return id;
  }

  public final String getSubject() {
    return subject;
  }

  public final int getTicketCode() {
    return ticketCode;
  }

  public final List<TicketReply> getTicketReplies() {
    return ticketReplies;
  }

  public final ColorStatus getStatus() {
    return status;
  }

  public final boolean isClosed() {
    return closed;
  }
}
