/*
 * Entry with a title, description, type and closeable flag held in private annotated fields behind
 * getters and setters, passed between components as a Parcelable together with an unannotated
 * public position.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class DescribedItem implements Parcelable, Cloneable, Serializable {
   public static final Parcelable.Creator<DescribedItem> CREATOR = new Parcelable.Creator() {
      @Override
      public final DescribedItem createFromParcel(Parcel parcel) {
         return new DescribedItem(parcel);
      }

      @Override
      public final DescribedItem[] newArray(int size) {
         return new DescribedItem[size];
      }
   };
   @SerializedName("closeable")
   private boolean closeable;
   @SerializedName("description")
   private String description;
   @SerializedName("title")
   private String title;
   @SerializedName("type")
   private String type;
   /**
    * Unlike the other fields, it is public and has no JSON annotation, and it is written first in
    * the parcel.
    */
   public int position;

   public DescribedItem() {
   }

   public DescribedItem(Parcel parcel) {
      // Order must match writeToParcel: position, closeable byte, description, title, type.
      this.position = parcel.readInt();
      boolean isCloseable;
      // Any nonzero byte reads as true, and writeToParcel writes 1 for true and 0 for false.
      if (parcel.readByte() != 0) {
         isCloseable = true;
      } else {
         isCloseable = false;
      }

      this.closeable = isCloseable;
      this.description = parcel.readString();
      this.title = parcel.readString();
      this.type = parcel.readString();
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   public final String getDescription() {
      return this.description;
   }

   public final String getTitle() {
      return this.title;
   }

   public final String getType() {
      return this.type;
   }

   public final boolean isCloseable() {
      return this.closeable;
   }

   public final void setCloseable(boolean closeable) {
      this.closeable = closeable;
   }

   public final void setDescription(String description) {
      this.description = description;
   }

   public final void setTitle(String title) {
      this.title = title;
   }

   public final void setType(String type) {
      this.type = type;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      parcel.writeInt(this.position);
      parcel.writeByte((byte)(this.closeable ? 1 : 0));
      parcel.writeString(this.description);
      parcel.writeString(this.title);
      parcel.writeString(this.type);
   }
}
