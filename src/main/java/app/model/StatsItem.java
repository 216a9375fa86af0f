/*
 * Item with id, volume, format and count mapped from JSON plus a selected flag, passed between
 * components as a Parcelable.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StatsItem implements Parcelable, Cloneable, Serializable {
   public static final Parcelable.Creator<StatsItem> CREATOR = new Parcelable.Creator() {
      @Override
      public final StatsItem createFromParcel(Parcel parcel) {
         return new StatsItem(parcel);
      }

      @Override
      public final StatsItem[] newArray(int size) {
         return new StatsItem[size];
      }
   };
   @SerializedName("id")
   public int id;
   @SerializedName("volume")
   public double volume;
   @SerializedName("format")
   public String format;
   @SerializedName("count")
   public int count;
   /**
    * Has no JSON annotation and is written last in the parcel.
    */
   public boolean selected;

   public StatsItem(Parcel parcel) {
      // Order must match writeToParcel: id, volume as a double, format, count, then selected as a
      // byte.
      this.id = parcel.readInt();
      this.volume = parcel.readDouble();
      this.format = parcel.readString();
      this.count = parcel.readInt();
      boolean isSelected;
      // Any nonzero byte reads as true, and writeToParcel writes 1 or 0.
      if (parcel.readByte() != 0) {
         isSelected = true;
      } else {
         isSelected = false;
      }

      this.selected = isSelected;
   }

   public StatsItem() {
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      parcel.writeInt(this.id);
      parcel.writeDouble(this.volume);
      parcel.writeString(this.format);
      parcel.writeInt(this.count);
      parcel.writeByte((byte)(this.selected ? 1 : 0));
   }

   /**
    * For an upload setting, count is the most files allowed.
    */
   public final int getMaxMediaCount() {
      // Returns count unchanged; no separate field backs this value.
      return this.count;
   }
}
