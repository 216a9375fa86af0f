/*
 * A shop's profile: name, contacts, social handles, logo, licences, signature and stamp. Gson
 * fills these from JSON, and note and enabled are set by code. The whole object, including the two
 * fields that Gson does not fill, can be sent as a Parcel. The Parcel constructor and
 * writeToParcel must handle the fourteen fields in the same order.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ShopProfile implements Parcelable {

  /**
   * Every field with a SerializedName is read-only from outside, because this class has getters
   * but no setters for them.
   */
  @SerializedName(value = "website") private String website;
  @SerializedName(value = "address") private String address;
  @SerializedName(value = "phone_two") private String phoneTwo;
  @SerializedName(value = "shop_logo") private String shopLogo;
  @SerializedName(value = "name") private String name;
  @SerializedName(value = "telegram") private String telegram;
  @SerializedName(value = "phone_one") private String phoneOne;
  @SerializedName(value = "instagram") private String instagram;
  @SerializedName(value = "has_shop_logo") private boolean hasShopLogo;
  @SerializedName(value = "licenses") private List<Attachment> licenses;
  @SerializedName(value = "signature") private Attachment signature;
  @SerializedName(value = "stamp") private Attachment stamp;

  /**
   * Not mapped to JSON, but written to and read from the Parcel, so their values survive a round
   * trip between components.
   */
  public String note;
  public boolean enabled;

  public ShopProfile() {

  }

  /**
   * The order is eight strings, the logo flag, licences, signature, stamp, note, enabled. The
   * Parcel constructor reads them back in exactly this order.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(website);
    dest.writeString(address);
    dest.writeString(phoneTwo);
    dest.writeString(shopLogo);
    dest.writeString(name);
    dest.writeString(telegram);
    dest.writeString(phoneOne);
    dest.writeString(instagram);
    dest.writeByte((byte) (hasShopLogo ? 1 : 0));
    // Any List works here, but createTypedArrayList always rebuilds it as an ArrayList, or as null
    // if null was written.
    dest.writeTypedList(licenses);
    dest.writeParcelable(signature, flags);
    dest.writeParcelable(stamp, flags);
    dest.writeString(note);
    dest.writeByte((byte) (enabled ? 1 : 0));
  }

  /**
   * Mirrors writeToParcel; a non-zero byte is read as true.
   */
  public ShopProfile(Parcel parcel) {
    website = parcel.readString();
    address = parcel.readString();
    phoneTwo = parcel.readString();
    shopLogo = parcel.readString();
    name = parcel.readString();
    telegram = parcel.readString();
    phoneOne = parcel.readString();
    instagram = parcel.readString();
    hasShopLogo = parcel.readByte() != 0;
    licenses = parcel.createTypedArrayList(Attachment.CREATOR);
    signature = parcel.readParcelable(Attachment.class.getClassLoader());
    stamp = parcel.readParcelable(Attachment.class.getClassLoader());
    note = parcel.readString();
    enabled = parcel.readByte() != 0;
  }

  public static final Creator<ShopProfile> CREATOR = new Creator<ShopProfile>() {
    @Override public ShopProfile createFromParcel(Parcel in) {
      return new ShopProfile(in);
    }

    @Override public ShopProfile[] newArray(int size) {
      return new ShopProfile[size];
    }
  };

  /**
   * Does not set shopLogo, hasShopLogo or note, so they stay null, false and null. The arguments
   * do not follow the field order: for example, stamp comes before signature.
   */
  public ShopProfile(String website, String address, String phoneTwo, String name,
      String telegram, String phoneOne, String instagram, List<Attachment> licenses,
      boolean enabled, Attachment stamp, Attachment signature) {
    this.website = website;
    this.address = address;
    this.phoneTwo = phoneTwo;
    this.name = name;
    this.telegram = telegram;
    this.phoneOne = phoneOne;
    this.instagram = instagram;
    this.licenses = licenses;
    this.enabled = enabled;
    this.stamp = stamp;
    this.signature = signature;
  }

  public String getAddress() {
    return address;
  }

  public boolean hasShopLogo() {
    return hasShopLogo;
  }

  public String getInstagram() {
    return instagram;
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * Returns the stored list itself, not a copy.
   */
  public List<Attachment> getLicenses() {
    return licenses;
  }

  public String getName() {
    return name;
  }

  public String getPhoneOne() {
    return phoneOne;
  }

  public String getPhoneTwo() {
    return phoneTwo;
  }

  public String getShopLogo() {
    return shopLogo;
  }

  public Attachment getSignature() {
    return signature;
  }

  public Attachment getStamp() {
    return stamp;
  }

  public String getTelegram() {
    return telegram;
  }

  public String getWebsite() {
    return website;
  }
}
