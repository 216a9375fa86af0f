/*
 * Holds one delivery address, filled by Gson from the JSON keys named in @SerializedName, and
 * moves it between Android components as a Parcelable. The Parcel constructor and writeToParcel
 * are a pair that must handle the same eleven values in the same order: address, city, province,
 * receiver name, description, id, title, receiver phone, postal code, selected, receiver tel. City
 * and province are nested Parcelables, so their own layouts sit inside this one. The no-argument
 * constructor plus the setters let code build an address without JSON.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Address implements Parcelable, Serializable, Cloneable {

    @SerializedName("address")
    private String address;

    @SerializedName("city")
    private City city;

    @SerializedName("province")
    private NamedItem province;

    @SerializedName("receiver_name")
    private String receiverName;

    @SerializedName("description")
    private String description;

    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

    @SerializedName("receiver_phone")
    private String receiverPhone;

    @SerializedName("postal_code")
    private String postalCode;

    /**
     * Has no getter or setter here, so it is set only by Gson or by the Parcel constructor.
     */
    @SerializedName("selected")
    private boolean selected;

    @SerializedName("receiver_tel")
    private String receiverTel;

    // Set only on the shop's contact address; not parcelled.
    @SerializedName("latitude")
    private String latitude;

    @SerializedName("longitude")
    private String longitude;

    /**
     * Like latitude and longitude, writeToParcel does not write this field, so a copy rebuilt from
     * a parcel has a null map image.
     */
    @SerializedName("map_image")
    private String mapImage;

    /**
     * Rebuilds an address from a parcel made by writeToParcel. Each read takes the next value in
     * the parcel, so moving one line here without moving its partner there shifts every later
     * field into the wrong slot.
     */
    public Address(Parcel in) {
        address = in.readString();
        // readParcelable needs a class loader to find City's CREATOR. If writeParcelable was given
        // a null city, this returns null.
        city = in.readParcelable(City.class.getClassLoader());
        province = in.readParcelable(NamedItem.class.getClassLoader());
        receiverName = in.readString();
        description = in.readString();
        id = in.readInt();
        title = in.readString();
        receiverPhone = in.readString();
        postalCode = in.readString();
        // A boolean travels as one byte. Any non-zero byte reads back as true, and writeToParcel
        // only ever writes 1 or 0.
        selected = in.readByte() != 0;
        receiverTel = in.readString();
    }

    /**
     * Android finds this field by the name CREATOR when it unparcels Address values, including the
     * address list inside UserAccount.
     */
    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel in) {
            return new Address(in);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };

    public String getAddress() {
        return address;
    }

    public City getCity() {
        return city;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public String getReceiverTel() {
        return receiverTel;
    }

    public String getTitle() {
        return title;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMapImage() {
        return mapImage;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(City city) {
        this.city = city;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public void setReceiverTel(String receiverTel) {
        this.receiverTel = receiverTel;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        // Zero means the flattened contents hold no file descriptors.
        return 0;
    }

    public Address() {
    }

    /**
     * Writes in exactly the order the Parcel constructor reads. The flags are passed on so that
     * city and province are written under the caller's flags.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(address);
        parcel.writeParcelable(city, i);
        parcel.writeParcelable(province, i);
        parcel.writeString(receiverName);
        parcel.writeString(description);
        parcel.writeInt(id);
        parcel.writeString(title);
        parcel.writeString(receiverPhone);
        parcel.writeString(postalCode);
        parcel.writeByte((byte) (selected ? 1 : 0));
        parcel.writeString(receiverTel);
    }
}
