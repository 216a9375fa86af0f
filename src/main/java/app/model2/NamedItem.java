/*
 * An int id plus a title that can travel between Android components as a Parcel and whose fields
 * Gson fills from the "id" and "title" keys.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class NamedItem implements Parcelable {

  @SerializedName("id") private int id;
  @SerializedName("title") private String title;

  /**
   * Only the id is set here, so getTitle returns null until the object is rebuilt from JSON or a
   * Parcel.
   */
  public NamedItem(int id) {
    this.id = id;
  }

  public static final Creator<NamedItem> CREATOR = new Creator<NamedItem>() {
    @Override public NamedItem createFromParcel(Parcel in) {
      return new NamedItem(in);
    }

    @Override public NamedItem[] newArray(int size) {
      return new NamedItem[size];
    }
  };

  /**
   * The int is written before the string, and the Parcel constructor reads them back in that same
   * order.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(id);
    dest.writeString(title);
  }

  /**
   * Used by CREATOR; the order of reads must match writeToParcel.
   */
  public NamedItem(Parcel parcel) {
    id = parcel.readInt();
    title = parcel.readString();
  }

  public int getId() {
    return id;
  }

  public String getTitle() {
    return title;
  }

  @Override public int describeContents() {
    return 0;
  }
}
