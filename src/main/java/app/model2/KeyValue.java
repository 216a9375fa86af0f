/*
 * Pairs a title with a long value, filled by Gson from JSON and carried through Android's Parcel.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class KeyValue implements Parcelable {

  @SerializedName("value")
  private long value;
  @SerializedName("title")
  private String title;

  // The parcel holds title before value, although the fields are declared the other way;
  // writeToParcel uses the same order, and that order is the one that must match.
  public KeyValue(Parcel in) {
    title = in.readString();
    value = in.readLong();
  }

  public static final Creator<KeyValue> CREATOR = new Creator<KeyValue>() {
    @Override
    public KeyValue createFromParcel(Parcel in) {
      return new KeyValue(in);
    }

    @Override
    public KeyValue[] newArray(int size) {
      return new KeyValue[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(title);
    dest.writeLong(value);
  }

  public final String getTitle() {
    return title;
  }

  public final long getValue() {
    return value;
  }
}
