/*
 * A shipping option with its title, description, price, flags and a list of cities. Gson fills it
 * from JSON, and it can be sent between components as a Parcel. The Parcel constructor and
 * writeToParcel must handle the eight fields in the same order. Setters let callers change every
 * field except the city list in place, and setCities replaces the whole list.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class ShippingMethod implements Parcelable {

  @SerializedName("description") private String description;
  @SerializedName("price") private long price;
  @SerializedName("id") private int id;
  @SerializedName("title") private String title;
  @SerializedName("published") private boolean published;
  @SerializedName("is_freight_forward") private boolean freightForward;
  /**
   * This flag is stored apart from cities; nothing in this class keeps it in step with the
   * contents of the list.
   */
  @SerializedName("has_all_cities_selected") private boolean allCitiesSelected;

  @SerializedName("cities") private ArrayList<City> cities;

  /**
   * Leaves every field at its default, so cities is null until it is set or parsed.
   */
  public ShippingMethod() {
  }

  /**
   * The order is description, price, id, title, then the three flag bytes, then the city list.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(description);
    dest.writeLong(price);
    dest.writeInt(id);
    dest.writeString(title);
    dest.writeByte((byte) (published ? 1 : 0));
    dest.writeByte((byte) (freightForward ? 1 : 0));
    dest.writeByte((byte) (allCitiesSelected ? 1 : 0));
    // A null city list is written as a marker and read back as null.
    dest.writeTypedList(cities);
  }

  /**
   * Must read in the same order writeToParcel writes; the cities list is rebuilt through
   * City.CREATOR.
   */
  public ShippingMethod(Parcel parcel) {
    description = parcel.readString();
    price = parcel.readLong();
    id = parcel.readInt();
    title = parcel.readString();
    published = parcel.readByte() != 0;
    freightForward = parcel.readByte() != 0;
    allCitiesSelected = parcel.readByte() != 0;
    cities = parcel.createTypedArrayList(City.CREATOR);
  }

  public static final Creator<ShippingMethod> CREATOR = new Creator<ShippingMethod>() {
    @Override public ShippingMethod createFromParcel(Parcel in) {
      return new ShippingMethod(in);
    }

    @Override public ShippingMethod[] newArray(int size) {
      return new ShippingMethod[size];
    }
  };

  /**
   * Returns the stored list itself, so any change a caller makes to it changes this object.
   */
  public ArrayList<City> getCities() {
    return cities;
  }

  public String getDescription() {
    return description;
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

  public String getTitle() {
    return title;
  }

  public boolean isFreightForward() {
    return freightForward;
  }

  public boolean hasAllCitiesSelected() {
    return allCitiesSelected;
  }

  public boolean isPublished() {
    return published;
  }

  /**
   * Replaces the reference without copying, so later changes to the caller's list show up here.
   */
  public void setCities(ArrayList<City> cities) {
    this.cities = cities;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setFreightForward(boolean freightForward) {
    this.freightForward = freightForward;
  }

  public void setAllCitiesSelected(boolean allCitiesSelected) {
    this.allCitiesSelected = allCitiesSelected;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setPrice(long price) {
    this.price = price;
  }

  public void setPublished(boolean published) {
    this.published = published;
  }

  public void setTitle(String title) {
    this.title = title;
  }
}
