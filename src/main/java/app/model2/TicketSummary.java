/*
 * Summary of a ticket: its title, id, unread count, invoice id, a link and a service flag. Gson
 * fills it from JSON, and it can be sent as a Parcel. It also declares Serializable and Cloneable,
 * and all its fields are primitives or strings. The only declared constructor reads from a Parcel,
 * and there are no setters, so the values are fixed once the object is built.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class TicketSummary implements Parcelable, Serializable, Cloneable {

  @SerializedName("unread_ticket_count") private int unreadTicketCount;
  @SerializedName("invoice_id") private int invoiceId;
  @SerializedName("is_service") private boolean isService;
  @SerializedName("link") private String link;
  @SerializedName("ticket_title") private String ticketTitle;
  @SerializedName("ticket_id") private int ticketId;

  /**
   * Reads in the order writeToParcel writes: unread count, invoice id, service flag, link, title,
   * ticket id.
   */
  public TicketSummary(Parcel parcel) {
    unreadTicketCount = parcel.readInt();
    invoiceId = parcel.readInt();
    isService = parcel.readByte() != 0;
    link = parcel.readString();
    ticketTitle = parcel.readString();
    ticketId = parcel.readInt();
  }

  public static final Creator<TicketSummary> CREATOR = new Creator<TicketSummary>() {
    @Override public TicketSummary createFromParcel(Parcel in) {
      return new TicketSummary(in);
    }

    @Override public TicketSummary[] newArray(int size) {
      return new TicketSummary[size];
    }
  };

  public int getInvoiceId() {
    return invoiceId;
  }

  public String getLink() {
    return link;
  }

  public int getTicketId() {
    return ticketId;
  }

  @Override public int describeContents() {
    return 0;
  }

  public String getTicketTitle() {
    return ticketTitle;
  }

  public int getUnreadTicketCount() {
    return unreadTicketCount;
  }

  public boolean isService() {
    return isService;
  }

  /**
   * The Parcel constructor depends on this order, so the two must change together.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(unreadTicketCount);
    dest.writeInt(invoiceId);
    dest.writeByte((byte) (isService ? 1 : 0));
    dest.writeString(link);
    dest.writeString(ticketTitle);
    dest.writeInt(ticketId);
  }
}
