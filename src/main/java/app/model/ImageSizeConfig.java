/*
 * Holds image size settings and a format string that Gson reads from JSON by the @SerializedName
 * keys, and passes them between Android components as a Parcelable. A Parcel stores values by
 * position, not by name. So writeToParcel and the Parcel constructor must handle the five fields
 * in the same order, index first. Android uses CREATOR to rebuild instances and arrays. The class
 * is also Serializable, so default Java serialization covers the same fields.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ImageSizeConfig implements Parcelable, Cloneable, Serializable {
    public int index;

    @SerializedName("product_image_size") private int productImageSize;
    @SerializedName("general_image_size") private int generalImageSize;
    @SerializedName("shop_logo_size") private int shopLogoSize;
    /**
     * A single string kept exactly as the JSON gives it; nothing here splits or checks it.
     */
    @SerializedName("convertible_formats") private String convertibleFormats;

    public ImageSizeConfig() {
    }

    public int getProductImageSize() {
        return productImageSize;
    }

    public void setProductImageSize(int productImageSize) {
        this.productImageSize = productImageSize;
    }

    public int getGeneralImageSize() {
        return generalImageSize;
    }

    public void setGeneralImageSize(int generalImageSize) {
        this.generalImageSize = generalImageSize;
    }

    public int getShopLogoSize() {
        return shopLogoSize;
    }

    public void setShopLogoSize(int shopLogoSize) {
        this.shopLogoSize = shopLogoSize;
    }

    public String getConvertibleFormats() {
        return convertibleFormats;
    }

    public void setConvertibleFormats(String convertibleFormats) {
        this.convertibleFormats = convertibleFormats;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(index);
        parcel.writeInt(productImageSize);
        parcel.writeInt(generalImageSize);
        parcel.writeInt(shopLogoSize);
        parcel.writeString(convertibleFormats);
    }

    /**
     * Reads in the exact order writeToParcel writes: four ints, then the string. A new field must
     * go at the same position in both methods.
     */
    public ImageSizeConfig(Parcel in) {
        index = in.readInt();
        productImageSize = in.readInt();
        generalImageSize = in.readInt();
        shopLogoSize = in.readInt();
        convertibleFormats = in.readString();
    }

    public static final Creator<ImageSizeConfig> CREATOR = new Creator<ImageSizeConfig>() {
        @Override
        public ImageSizeConfig createFromParcel(Parcel in) {
            return new ImageSizeConfig(in);
        }

        @Override
        public ImageSizeConfig[] newArray(int size) {
            return new ImageSizeConfig[size];
        }
    };

    /**
     * Returns 0 because the parcel holds only ints and a string, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
