/*
 * Id and title pair in private annotated fields with getters and setters, passed as a Parcelable
 * together with an unannotated public position.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class TitledItem implements Parcelable, Cloneable, Serializable {
   public static final Parcelable.Creator<TitledItem> CREATOR = new Parcelable.Creator() {
      @Override
      public final TitledItem createFromParcel(Parcel parcel) {
         return new TitledItem(parcel);
      }

      @Override
      public final TitledItem[] newArray(int size) {
         return new TitledItem[size];
      }
   };
   @SerializedName("id")
   private int id;
   @SerializedName("title")
   private String title;
   public int position;

   public TitledItem() {
   }

   public TitledItem(Parcel parcel) {
      // Order must match writeToParcel: position, id, title. position comes first even though it
      // has no JSON key.
      this.position = parcel.readInt();
      this.id = parcel.readInt();
      this.title = parcel.readString();
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   public final int getId() {
      return this.id;
   }

   public final String getTitle() {
      return this.title;
   }

   public final void setId(int id) {
      this.id = id;
   }

   public final void setTitle(String title) {
      this.title = title;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      parcel.writeInt(this.position);
      parcel.writeInt(this.id);
      parcel.writeString(this.title);
   }
}
