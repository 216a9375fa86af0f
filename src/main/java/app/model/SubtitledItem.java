/*
 * Item with id, image, title, subtitle and a service flag, mapped from JSON keys and passed as a
 * Parcelable; ServiceItem extends it.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubtitledItem implements Parcelable, Serializable, Cloneable {
   /**
    * Always builds a SubtitledItem, so a parcelled ServiceItem comes back as its parent type.
    */
   public static final Parcelable.Creator<SubtitledItem> CREATOR = new Parcelable.Creator() {
      @Override
      public final SubtitledItem createFromParcel(Parcel parcel) {
         return new SubtitledItem(parcel);
      }

      @Override
      public final SubtitledItem[] newArray(int size) {
         return new SubtitledItem[size];
      }
   };
   @SerializedName("id")
   public int id;
   @SerializedName("image")
   public String image;
   @SerializedName("title")
   public String title;
   @SerializedName("sub_title")
   public String subTitle;
   @SerializedName("is_service")
   public boolean isService;

   /**
    * Leaves id at 0; ServiceItem calls it with three nulls and false.
    */
   public SubtitledItem(String image, String title, String subTitle, boolean isService) {
      this.image = image;
      this.title = title;
      this.subTitle = subTitle;
      this.isService = isService;
   }

   public SubtitledItem(Parcel parcel) {
      // Order must match writeToParcel: id, image, title, subTitle, then isService as a byte that
      // reads as true when nonzero.
      this.id = parcel.readInt();
      this.image = parcel.readString();
      this.title = parcel.readString();
      this.subTitle = parcel.readString();
      boolean service;
      if (parcel.readByte() != 0) {
         service = true;
      } else {
         service = false;
      }

      this.isService = service;
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      parcel.writeInt(this.id);
      parcel.writeString(this.image);
      parcel.writeString(this.title);
      parcel.writeString(this.subTitle);
      parcel.writeByte((byte)(this.isService ? 1 : 0));
   }
}
