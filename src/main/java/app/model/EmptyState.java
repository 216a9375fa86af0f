/*
 * Three strings for an empty state, a title, a description and a text, mapped from JSON keys and
 * passed as a Parcelable.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class EmptyState implements Parcelable {
   public static final Parcelable.Creator<EmptyState> CREATOR = new Parcelable.Creator() {
      @Override
      public final EmptyState createFromParcel(Parcel parcel) {
         return new EmptyState(parcel);
      }

      @Override
      public final EmptyState[] newArray(int size) {
         return new EmptyState[size];
      }
   };
   @SerializedName("description_empty")
   private String descriptionEmpty;
   @SerializedName("text")
   private String text;
   @SerializedName("title_empty")
   private String titleEmpty;

   /**
    * This is the only constructor, and no setters exist, so values come from JSON mapping or from
    * a parcel. The read order must match writeToParcel: descriptionEmpty, text, titleEmpty.
    */
   public EmptyState(Parcel parcel) {
      this.descriptionEmpty = parcel.readString();
      this.text = parcel.readString();
      this.titleEmpty = parcel.readString();
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   public final String getDescriptionEmpty() {
      return this.descriptionEmpty;
   }

   public final String getText() {
      return this.text;
   }

   public final String getTitleEmpty() {
      return this.titleEmpty;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      parcel.writeString(this.descriptionEmpty);
      parcel.writeString(this.text);
      parcel.writeString(this.titleEmpty);
   }
}
