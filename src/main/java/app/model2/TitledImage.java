/*
 * Holds an image URL, id and title as Gson reads them from JSON, and carries them through
 * Android's Parcel.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class TitledImage implements Parcelable {
  public static final Creator<TitledImage> CREATOR = new Creator<TitledImage>() {
    @Override
    public TitledImage createFromParcel(Parcel in) {
      return new TitledImage(in);
    }

    @Override
    public TitledImage[] newArray(int size) {
      return new TitledImage[size];
    }
  };
  @SerializedName("image")
  private String imageUrl;
  @SerializedName("id")
  private int id;
  @SerializedName("title")
  private String title;

  /**
   * Reads imageUrl, id and title in the order writeToParcel writes them; a string written as null
   * reads back as null.
   */
  public TitledImage(Parcel in) {
    imageUrl = in.readString();
    id = in.readInt();
    title = in.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(imageUrl);
    dest.writeInt(id);
    dest.writeString(title);
  }
}
