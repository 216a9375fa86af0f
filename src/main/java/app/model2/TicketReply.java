/*
 * Holds one reply on a ticket as Gson reads it from JSON: text, date, user and optional admin ids,
 * attachments, admin details and the parent ticket, plus a public position field. It crosses
 * Android component boundaries as a Parcelable; writeToParcel and the Parcel constructor share one
 * field order that ends with the attachment list and position.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public final class TicketReply implements Parcelable {
  /**
   * Has no SerializedName, so Gson uses the name position; it is parcelled last.
   */
  public int position;
  @SerializedName("image")
  private String imageUrl;
  @SerializedName("date")
  private String date;
  @SerializedName("user_id")
  private int userId;
  @SerializedName("admin_id")
  private Integer adminId;
  @SerializedName("id")
  private int id;
  @SerializedName("text")
  private String text;
  @SerializedName("ticket_id")
  private int ticketId;
  @SerializedName("files")
  private List<Attachment> files;
  @SerializedName("admin_info")
  private AdminInfo adminInfo;
  @SerializedName("ticket")
  private Ticket ticket;

  public TicketReply() {
  }

  public final Integer getAdminId() {
    return adminId;
  }

  public final AdminInfo getAdminInfo() {
    return adminInfo;
  }

  public final String getDate() {
    return date;
  }

  public final int getId() {
    return id;
  }

  public final List<Attachment> getFiles() {
    return files;
  }

  public final String getText() {
    return text;
  }

  public final Ticket getTicket() {
    return ticket;
  }

  public static final Creator<TicketReply> CREATOR = new Creator<TicketReply>() {
    @Override
    public TicketReply createFromParcel(Parcel in) {
      return new TicketReply(in);
    }

    @Override
    public TicketReply[] newArray(int size) {
      return new TicketReply[size];
    }
  };

  /**
   * adminInfo and ticket are not read here, so a reply rebuilt from a parcel holds null for both.
   */
  public TicketReply(Parcel in) {
    imageUrl = in.readString();
    date = in.readString();
    userId = in.readInt();
    // A 0 byte marks a null adminId with no int after it; a 1 byte is followed by the id.
    if (in.readByte() == 0) {
      adminId = null;
    } else {
      adminId = in.readInt();
    }
    id = in.readInt();
    text = in.readString();
    ticketId = in.readInt();
    // Rebuilds each attachment through Attachment.CREATOR; a list written as null comes back null.
    files = in.createTypedArrayList(Attachment.CREATOR);
    position = in.readInt();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(imageUrl);
    dest.writeString(date);
    dest.writeInt(userId);
    if (adminId == null) {
      dest.writeByte((byte) (0));
    } else {
      dest.writeByte((byte) (1));
      dest.writeInt(adminId);
    }
    dest.writeInt(id);
    dest.writeString(text);
    dest.writeInt(ticketId);
    dest.writeTypedList(files);
    dest.writeInt(position);
  }
}
