package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Parcel read and write orders must match field for field.
 */
public final class ProductCategory implements Parcelable {

  @SerializedName("id") public int id;
  @SerializedName("title") public String title;
  @SerializedName("published") public boolean published;
  @SerializedName("product_count") public int productCount;

  /**
   * Not renamed for JSON but written to the parcel, so a selection survives a parcel round trip.
   */
  public boolean selected;

  public ProductCategory(Parcel parcel) {
    id = parcel.readInt();
    title = parcel.readString();
    published = parcel.readByte() != 0;
    productCount = parcel.readInt();
    selected = parcel.readByte() != 0;
  }

  public static final Creator<ProductCategory> CREATOR = new Creator<ProductCategory>() {
    @Override public ProductCategory createFromParcel(Parcel in) {
      return new ProductCategory(in);
    }

    @Override public ProductCategory[] newArray(int size) {
      return new ProductCategory[size];
    }
  };

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(id);
    dest.writeString(title);
    dest.writeByte((byte) (published ? 1 : 0));
    dest.writeInt(productCount);
    dest.writeByte((byte) (selected ? 1 : 0));
  }

  @Override public int describeContents() {
    return 0;
  }
}
