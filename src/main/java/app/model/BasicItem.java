/*
 * Parcelable holder of an id and a title; the parcel constructor must read id then title, in the
 * order writeToParcel writes them.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BasicItem implements Parcelable {
   /**
    * Always builds a BasicItem, so subclasses read through this CREATOR come back as BasicItem.
    */
   public static final Parcelable.Creator<BasicItem> CREATOR = new Parcelable.Creator() {
      @Override
      public final BasicItem createFromParcel(Parcel parcel) {
         return new BasicItem(parcel);
      }

      @Override
      public final BasicItem[] newArray(int size) {
         return new BasicItem[size];
      }
   };
   public int id;
   public String title;

   public BasicItem() {
   }

   public BasicItem(Parcel parcel) {
      this.id = parcel.readInt();
      this.title = parcel.readString();
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      parcel.writeInt(this.id);
      parcel.writeString(this.title);
   }
}
