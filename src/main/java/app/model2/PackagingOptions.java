/*
 * Holds packaging and shipping settings (costs, on/off flags, unit id, terms, notes and expiry
 * values) as Gson reads them from JSON, with setters so callers can change them. It travels
 * through Android's Parcel: writeToParcel and the Parcel constructor, reached via CREATOR, walk
 * the fields in one fixed order that differs from the declaration order. Each of the two nullable
 * costs carries a presence byte, while the unit id passes through getUnitId before it is written.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public final class PackagingOptions implements Parcelable {
  public static final Creator<PackagingOptions> CREATOR = new Creator<PackagingOptions>() {
    @Override
    public PackagingOptions createFromParcel(Parcel in) {
      return new PackagingOptions(in);
    }

    @Override
    public PackagingOptions[] newArray(int size) {
      return new PackagingOptions[size];
    }
  };
  /**
   * unitId, packagingCost and shippingCost are boxed so JSON can leave them out; a missing key
   * keeps them null.
   */
  @SerializedName("unit_id")
  private Integer unitId;
  @SerializedName("packaging_cost")
  private Long packagingCost;
  @SerializedName("shipping_cost")
  private Long shippingCost;
  @SerializedName("has_shipping")
  private boolean shipping;
  @SerializedName("has_packaging")
  private boolean packaging;
  @SerializedName("id")
  private int id;
  @SerializedName("user_id")
  private int userId;
  @SerializedName("terms")
  private String terms;
  @SerializedName("notes")
  private String notes;
  @SerializedName("expiration_days")
  private int expirationDays;
  @SerializedName("expire_time")
  private int expireTime;

  public PackagingOptions() {
  }

  public PackagingOptions(Parcel in) {
    // A 0 byte means the cost was null and no long follows; 1 means a long follows. For example, a
    // cost of 2500 is stored as byte 1 then long 2500, while null is stored as byte 0 alone.
    if (in.readByte() == 0) {
      packagingCost = null;
    } else {
      packagingCost = in.readLong();
    }
    shipping = in.readByte() != 0;
    notes = in.readString();
    if (in.readByte() == 0) {
      shippingCost = null;
    } else {
      shippingCost = in.readLong();
    }
    // unitId has no presence byte, so an object written with a null unit id comes back holding 0,
    // not null.
    unitId = in.readInt();
    packaging = in.readByte() != 0;
    userId = in.readInt();
    terms = in.readString();
    id = in.readInt();
    expireTime = in.readInt();
    expirationDays = in.readInt();
  }

  /**
   * Returns 0 in place of a missing unit id, so callers and writeToParcel never receive null; the
   * field itself stays null.
   */
  public final Integer getUnitId() {
    return unitId == null ? Integer.valueOf(0) : unitId;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The presence bytes written here must stay paired, in the same positions, with the checks in
    // the Parcel constructor.
    if (packagingCost == null) {
      dest.writeByte((byte) (0));
    } else {
      dest.writeByte((byte) (1));
      dest.writeLong(packagingCost);
    }
    dest.writeByte((byte) (shipping ? 1 : 0));
    dest.writeString(notes);
    if (shippingCost == null) {
      dest.writeByte((byte) (0));
    } else {
      dest.writeByte((byte) (1));
      dest.writeLong(shippingCost);
    }
    // a missing unit id is written as 0
    dest.writeInt(getUnitId());
    dest.writeByte((byte) (packaging ? 1 : 0));
    dest.writeInt(userId);
    dest.writeString(terms);
    dest.writeInt(id);
    dest.writeInt(expireTime);
    dest.writeInt(expirationDays);
  }

  public final int getExpirationDays() {
    return expirationDays;
  }

  public final int getExpireTime() {
    return expireTime;
  }

  public final String getNotes() {
    return notes;
  }

  public final Long getPackagingCost() {
    return packagingCost;
  }

  public final Long getShippingCost() {
    return shippingCost;
  }

  public final String getTerms() {
    return terms;
  }

  public final boolean isPackaging() {
    return packaging;
  }

  public final boolean isShipping() {
    return shipping;
  }

  public final void setExpirationDays(int expirationDays) {
    this.expirationDays = expirationDays;
  }

  public final void setExpireTime(int expireTime) {
    this.expireTime = expireTime;
  }

  public final void setPackaging(boolean packaging) {
    this.packaging = packaging;
  }

  public final void setShipping(boolean shipping) {
    this.shipping = shipping;
  }

  public final void setNotes(String notes) {
    this.notes = notes;
  }

  public final void setPackagingCost(Long packagingCost) {
    this.packagingCost = packagingCost;
  }

  public final void setShippingCost(Long shippingCost) {
    this.shippingCost = shippingCost;
  }

  public final void setTerms(String terms) {
    this.terms = terms;
  }

  public final void setUnitId(Integer unitId) {
    this.unitId = unitId;
  }
}
