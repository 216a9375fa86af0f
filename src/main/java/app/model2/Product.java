/*
 * Describes a product, including its variants, gallery, categories, cover and unit, as filled by
 * Gson from JSON. It can be sent between Android components as a Parcel and copied through
 * AppUtils.deepCopy. The Parcel constructor and writeToParcel must read and write the same sixteen
 * fields in the same order, so any new field has to be added to both at the same spot. Nested
 * Choice, Attachment, FaqItem, ProductVariant and ProductCategory objects are carried through
 * their own Parcelable code.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import app.ui2.AppUtils;

public final class Product implements Parcelable, Serializable, Cloneable {

  @SerializedName("id") private int id;
  @SerializedName("title") private String title;
  @SerializedName("unit") private Choice unit;
  @SerializedName("is_service") private boolean isService;
  @SerializedName("published") private boolean isPublished;
  @SerializedName("model_count") private int modelCount;
  @SerializedName("code") private String code;
  /**
   * These three lists start empty for objects built with the no-arg constructor or by Gson when
   * the key is missing. The Parcel constructor replaces them with whatever was written, which may
   * be null.
   */
  @SerializedName("models") private ArrayList<ProductVariant> models = new ArrayList<>();
  @SerializedName("gallery") private ArrayList<Attachment> gallery = new ArrayList<>();
  @SerializedName("product_categories") private ArrayList<ProductCategory> productCategories =
      new ArrayList<>();

  @SerializedName("description") private String description;
  @SerializedName("necessary_information") private String necessaryInformation;
  @SerializedName("cover") private Attachment cover;
  @SerializedName("has_multiple_item") private boolean hasMultipleItem;
  @SerializedName("beh_link_info") private FaqItem behLinkInfo;
  /**
   * Not mapped to JSON; it keeps the default "product_manager_list" unless a Parcel or a direct
   * assignment replaces it.
   */
  public String listType = "product_manager_list";

  /**
   * Mirrors writeToParcel field by field. Booleans come back from single bytes, where any non-zero
   * byte counts as true.
   */
  public Product(Parcel parcel) {
    id = parcel.readInt();
    title = parcel.readString();
    // Nested parcelables need a class loader that can find their class; a null that was written
    // comes back as null.
    unit = parcel.readParcelable(Choice.class.getClassLoader());
    isService = parcel.readByte() != 0;
    isPublished = parcel.readByte() != 0;
    modelCount = parcel.readInt();
    code = parcel.readString();
    // createTypedArrayList returns null when writeTypedList was given null, so a product whose
    // models were cleared still has null models after the round trip.
    models = parcel.createTypedArrayList(ProductVariant.CREATOR);
    gallery = parcel.createTypedArrayList(Attachment.CREATOR);
    productCategories = parcel.createTypedArrayList(ProductCategory.CREATOR);

    description = parcel.readString();
    necessaryInformation = parcel.readString();
    cover = parcel.readParcelable(Attachment.class.getClassLoader());
    hasMultipleItem = parcel.readByte() != 0;
    behLinkInfo = parcel.readParcelable(FaqItem.class.getClassLoader());
    listType = parcel.readString();
  }

  public static final Creator<Product> CREATOR = new Creator<Product>() {
    @Override public Product createFromParcel(Parcel in) {
      return new Product(in);
    }

    @Override public Product[] newArray(int size) {
      return new Product[size];
    }
  };

  /**
   * Returns the result of AppUtils.deepCopy cast back to Product; the cast fails if that call
   * returns some other type.
   */
  public static Product deepCopy(Product product) {
    return (Product) AppUtils.deepCopy(product);
  }

  /**
   * The write order here is the format that the Parcel constructor reads, so the two must change
   * together.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(id);
    dest.writeString(title);
    dest.writeParcelable(unit, flags);
    dest.writeByte((byte) (isService ? 1 : 0));
    dest.writeByte((byte) (isPublished ? 1 : 0));
    dest.writeInt(modelCount);
    dest.writeString(code);
    // A null list is written as a marker and read back as null, not as an empty list.
    dest.writeTypedList(models);
    dest.writeTypedList(gallery);
    dest.writeTypedList(productCategories);

    dest.writeString(description);
    dest.writeString(necessaryInformation);
    dest.writeParcelable(cover, flags);
    dest.writeByte((byte) (hasMultipleItem ? 1 : 0));
    dest.writeParcelable(behLinkInfo, flags);
    dest.writeString(listType);
  }

  /**
   * Leaves every field at its default, with the three lists empty and listType at its default
   * value.
   */
  public Product() {

  }

  public void setPublished(boolean published) {
    isPublished = published;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public FaqItem getBehLinkInfo() {
    return behLinkInfo;
  }

  public String getCode() {
    return code;
  }

  @Override public int describeContents() {
    return 0;
  }

  public Attachment getCover() {
    return cover;
  }

  public String getDescription() {
    return description;
  }

  public ArrayList<Attachment> getGallery() {
    return gallery;
  }

  public int getId() {
    return id;
  }

  public int getModelCount() {
    return modelCount;
  }

  public String getNecessaryInformation() {
    return necessaryInformation;
  }

  public ArrayList<ProductCategory> getProductCategories() {
    return productCategories;
  }

  public ArrayList<ProductVariant> getModels() {
    return models;
  }

  public String getTitle() {
    return title;
  }

  public Choice getUnit() {
    return unit;
  }

  public boolean hasMultipleItem() {
    return hasMultipleItem;
  }

  /**
   * True as soon as any cover object is set; the object's contents are not checked.
   */
  public boolean hasCover() {
    return cover != null;
  }

  public boolean isPublished() {
    return isPublished;
  }

  public boolean isService() {
    return isService;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setProductCategories(
      ArrayList<ProductCategory> productCategories) {
    this.productCategories = productCategories;
  }

  /**
   * Sets models to null rather than emptying the list, so getModels returns null afterward and
   * callers must check for that.
   */
  public void clearModels() {
    this.models = null;
  }
  /**
   * A deep copy made through AppUtils.deepCopy, as InvoiceItem.copy does.
   */
  public static Product copy(Product product) {
    return (Product) AppUtils.deepCopy(product);
  }
}
