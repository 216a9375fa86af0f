/*
 * Holds the shop about-us content so that Gson can read it from JSON or Android components can
 * pass it as a Parcelable. The parcel carries just this one nested object.
 */
package api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.model.EmptyState;

import lombok.Getter;

@Getter
public final class ShopAboutUsParcel implements Parcelable {

    public static final Creator<ShopAboutUsParcel> CREATOR = new Creator<>() {
        @Override
        public ShopAboutUsParcel createFromParcel(Parcel source) {
            return new ShopAboutUsParcel(source);
        }

        @Override
        public ShopAboutUsParcel[] newArray(int size) {
            return new ShopAboutUsParcel[size];
        }
    };

    @SerializedName("shop_about_us")
    private EmptyState shopAboutUs;

    /**
     * Mirrors writeToParcel by reading a single parcelable with the content class's loader. Any
     * new parcelled field must be read and written in the same position in both methods.
     */
    public ShopAboutUsParcel(Parcel source) {
        this.shopAboutUs = source.readParcelable(EmptyState.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.shopAboutUs, flags);
    }
}
