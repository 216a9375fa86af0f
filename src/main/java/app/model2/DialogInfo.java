/*
 * Carries the texts and image address for a two-button dialog, filled either from JSON through the
 * Gson field names or from an Android Parcel. The Parcel constructor and writeToParcel must handle
 * the five strings in the same order. CREATOR is what Android uses to rebuild instances, and
 * newArray makes typed arrays for it.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class DialogInfo implements Parcelable, Serializable, Cloneable {

  @SerializedName("image_url") public String imageUrl;
  @SerializedName("description") public String description;
  @SerializedName("positive_btn_text") public String positiveButtonText;
  @SerializedName("negative_btn_text") public String negativeButtonText;
  @SerializedName("sub_description") public String subDescription;

  /**
   * imageUrl and subDescription stay null when built here; they are only set from JSON or a
   * Parcel.
   */
  public DialogInfo(String description, String negativeButtonText, String positiveButtonText) {
    this.description = description;
    this.negativeButtonText = negativeButtonText;
    this.positiveButtonText = positiveButtonText;
  }

  /**
   * Reads in exactly the order writeToParcel writes: image, description, positive text, negative
   * text, sub-description. Swapping any two lines silently mixes up the texts.
   */
  public DialogInfo(Parcel parcel) {
    imageUrl = parcel.readString();
    description = parcel.readString();
    positiveButtonText = parcel.readString();
    negativeButtonText = parcel.readString();
    subDescription = parcel.readString();
  }

  public static final Creator<DialogInfo> CREATOR = new Creator<DialogInfo>() {
    @Override public DialogInfo createFromParcel(Parcel in) {
      return new DialogInfo(in);
    }

    @Override public DialogInfo[] newArray(int size) {
      return new DialogInfo[size];
    }
  };

  /**
   * Nulls are fine here, because writeString and readString carry a null string through as null.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(imageUrl);
    dest.writeString(description);
    dest.writeString(positiveButtonText);
    dest.writeString(negativeButtonText);
    dest.writeString(subDescription);
  }

  @Override public int describeContents() {
    return 0;
  }
}
