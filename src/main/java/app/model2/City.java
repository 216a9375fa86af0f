/*
 * Holds a city with its province, either filled by Gson or built from an id alone, and parcels it.
 * The parcel layout is provinceId, id, title, province, isActive. That is not the order the fields
 * are declared in, and the Parcel constructor and writeToParcel must both keep it.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class City implements Parcelable {

    @SerializedName("id")
    private int id;

    @SerializedName("province_id")
    private int provinceId;

    @SerializedName("title")
    private String title;

    @SerializedName("province")
    private NamedItem province;

    public boolean isActive;

    /**
     * Sets only id. Title and province stay null and provinceId stays 0.
     */
    public City(int id) {
        this.id = id;
    }

    public City(Parcel in) {
        provinceId = in.readInt();
        id = in.readInt();
        title = in.readString();
        province = in.readParcelable(NamedItem.class.getClassLoader());
        isActive = in.readByte() != 0;
    }

    public static final Creator<City> CREATOR = new Creator<City>() {
        @Override
        public City createFromParcel(Parcel in) {
            return new City(in);
        }

        @Override
        public City[] newArray(int size) {
            return new City[size];
        }
    };

    public int getId() {
        return id;
    }

    public NamedItem getProvince() {
        return province;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public String getTitle() {
        return title;
    }

    public void setProvince(NamedItem province) {
        this.province = province;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(provinceId);
        parcel.writeInt(id);
        parcel.writeString(title);
        parcel.writeParcelable(province, i);
        parcel.writeByte((byte) (isActive ? 1 : 0));
    }
}
