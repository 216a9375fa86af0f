/*
 * One variant of a product, with its prices, stock, sold quantity, flags, unit and description.
 * Gson fills it from JSON, and it can be sent as a Parcel. Prices are whole long values and stock
 * and sold quantity are doubles. The Parcel constructor must read the fourteen fields in the order
 * writeToParcel writes them. The product field can hold a full Product, which is written into the
 * Parcel along with its own models list.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ProductVariant implements Parcelable, Serializable, Cloneable {

  @SerializedName("id") private int id;
  @SerializedName("product_id") private int productId;
  @SerializedName("title") private String title;
  @SerializedName("price") private long price;
  @SerializedName("discount_price") private long discountPrice;
  @SerializedName("purchase_price") private long purchasePrice;
  @SerializedName("stock") private double stock;
  @SerializedName("quantity_sold") private double quantitySold;
  @SerializedName("is_limited") private boolean limited;
  @SerializedName("is_deleted") private boolean isDeleted;
  @SerializedName("is_updated") private boolean isUpdated;
  @SerializedName("unit") private Choice unit;
  @SerializedName("description") private String description;
  @SerializedName("product") private Product product;

  /**
   * Leaves productId, quantitySold, the deleted and updated flags, unit, description and product
   * at their defaults.
   */
  public ProductVariant(int id, String title, long price, long purchasePrice, double stock,
      boolean limited, long discountPrice) {
    this.discountPrice = discountPrice;
    this.id = id;
    this.limited = limited;
    this.title = title;
    this.price = price;
    this.purchasePrice = purchasePrice;
    this.stock = stock;
  }

  /**
   * Same as the other constructor, but it also sets description. Note that discountPrice comes
   * last in both argument lists.
   */
  public ProductVariant(int id, String title, long price, long purchasePrice, double stock,
      boolean limited, String description, long discountPrice) {
    this.id = id;
    this.discountPrice = discountPrice;
    this.description = description;
    this.limited = limited;
    this.title = title;
    this.price = price;
    this.purchasePrice = purchasePrice;
    this.stock = stock;
  }

  public static final Creator<ProductVariant> CREATOR = new Creator<ProductVariant>() {
    @Override public ProductVariant createFromParcel(Parcel in) {
      return new ProductVariant(in);
    }

    @Override public ProductVariant[] newArray(int size) {
      return new ProductVariant[size];
    }
  };

  /**
   * The order is id, productId, title, the three prices, stock, sold quantity, three flag bytes,
   * description, product, unit. The Parcel constructor depends on exactly this order.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(id);
    dest.writeInt(productId);
    dest.writeString(title);
    dest.writeLong(price);
    dest.writeLong(discountPrice);
    dest.writeLong(purchasePrice);
    dest.writeDouble(stock);
    dest.writeDouble(quantitySold);
    dest.writeByte((byte) (limited ? 1 : 0));
    dest.writeByte((byte) (isDeleted ? 1 : 0));
    dest.writeByte((byte) (isUpdated ? 1 : 0));
    dest.writeString(description);
    // Writing a non-null product also writes that product's models, so the Parcel grows with each
    // nested variant.
    dest.writeParcelable(product, flags);
    dest.writeParcelable(unit, flags);
  }

  public void setProduct(Product product) {
    this.product = product;
  }

  public void setPurchasePrice(long purchasePrice) {
    this.purchasePrice = purchasePrice;
  }

  public void setStock(double stock) {
    this.stock = stock;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  /**
   * Only stores the flag; nothing in this class reads it apart from isUpdated and the Parcel code.
   */
  public void setUpdated(boolean updated) {
    isUpdated = updated;
  }

  /**
   * Leaves every field at zero, false or null; the setters fill it in afterward.
   */
  public ProductVariant() {

  }

  /**
   * Reads exactly what writeToParcel wrote, in the same order; a byte other than zero is read as
   * true.
   */
  public ProductVariant(Parcel in) {
    id = in.readInt();
    productId = in.readInt();
    title = in.readString();
    price = in.readLong();
    discountPrice = in.readLong();
    purchasePrice = in.readLong();
    stock = in.readDouble();
    quantitySold = in.readDouble();
    limited = in.readByte() != 0;
    isDeleted = in.readByte() != 0;
    isUpdated = in.readByte() != 0;
    description = in.readString();
    // Both nested objects come back as null if null was written.
    product = in.readParcelable(Product.class.getClassLoader());
    unit = in.readParcelable(Choice.class.getClassLoader());
  }

  public String getDescription() {
    return description;
  }

  public long getDiscountPrice() {
    return discountPrice;
  }

  public int getId() {
    return id;
  }

  @Override public int describeContents() {
    return 0;
  }

  public long getPrice() {
    return price;
  }

  public Product getProduct() {
    return product;
  }

  public int getProductId() {
    return productId;
  }

  public long getPurchasePrice() {
    return purchasePrice;
  }

  public double getQuantitySold() {
    return quantitySold;
  }

  public double getStock() {
    return stock;
  }

  public String getTitle() {
    return title;
  }

  public Choice getUnit() {
    return unit;
  }

  public boolean isDeleted() {
    return isDeleted;
  }

  public boolean isLimited() {
    return limited;
  }

  public boolean isUpdated() {
    return isUpdated;
  }

  /**
   * Stores the flag only; nothing in this class removes or filters a deleted variant.
   */
  public void setDeleted(boolean deleted) {
    isDeleted = deleted;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setDiscountPrice(long discountPrice) {
    this.discountPrice = discountPrice;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setLimited(boolean limited) {
    this.limited = limited;
  }

  public void setPrice(long price) {
    this.price = price;
  }
}
