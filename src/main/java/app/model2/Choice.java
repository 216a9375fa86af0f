/*
 * Holds an id and title pair that Gson reads from JSON and that is passed between Android
 * components as a Parcelable, with id written before title.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public final class Choice implements Parcelable, Serializable, Cloneable {
  @SerializedName("title")
  private String title;
  @SerializedName("id")
  private int id;

  public Choice(int id, String title) {
    this.id = id;
    this.title = title;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(id);
    dest.writeString(title);
  }

  /**
   * Must read id before title to mirror writeToParcel; swapping the order on either side would
   * read the title's bytes as the id.
   */
  public Choice(Parcel in) {
    id = in.readInt();
    title = in.readString();
  }

  public final int getId() {
    return id;
  }

  public final String getTitle() {
    return title;
  }

  public static final Creator<Choice> CREATOR = new Creator<Choice>() {
    @Override
    public Choice createFromParcel(Parcel in) {
      return new Choice(in);
    }

    @Override
    public Choice[] newArray(int size) {
      return new Choice[size];
    }
  };
}
