/*
 * Content entry read from JSON through the id, image, title, value and type keys, and passed
 * between components as a Parcelable. The parcel also carries position and the SocialMedia items
 * list, which is read back with SocialMedia.CREATOR.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.model2.SocialMedia;

import java.io.Serializable;
import java.util.List;

public final class ContentItem implements Parcelable, Serializable, Cloneable {
   public static final Parcelable.Creator<ContentItem> CREATOR = new Parcelable.Creator() {
      @Override
      public final ContentItem createFromParcel(Parcel parcel) {
         return new ContentItem(parcel);
      }

      @Override
      public final ContentItem[] newArray(int size) {
         return new ContentItem[size];
      }
   };
   @SerializedName("id")
   public int id;
   @SerializedName("image")
   public String image;
   @SerializedName("title")
   public String title;
   @SerializedName("value")
   public String value;
   @SerializedName("type")
   public String type;
   public List<SocialMedia> items;
   public int position;

   public ContentItem() {
   }

   public ContentItem(Parcel parcel) {
      // Reads in exactly the order writeToParcel writes: position, id, the four strings, then
      // items. Reordering either side would misread every field after the change.
      this.position = parcel.readInt();
      this.id = parcel.readInt();
      this.image = parcel.readString();
      this.title = parcel.readString();
      this.value = parcel.readString();
      this.type = parcel.readString();
      this.items = parcel.createTypedArrayList(SocialMedia.CREATOR);
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   /**
    * A null items list is written so that createTypedArrayList reads it back as null.
    */
   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      parcel.writeInt(this.position);
      parcel.writeInt(this.id);
      parcel.writeString(this.image);
      parcel.writeString(this.title);
      parcel.writeString(this.value);
      parcel.writeString(this.type);
      parcel.writeTypedList(this.items);
   }
}
