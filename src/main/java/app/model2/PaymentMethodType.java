/*
 * Names a category of payment method with an image, description, id, title and clickable flag. It
 * is read by Gson and parcelled inside PaymentMethod. Its own layout is image, description, id,
 * title, then the clickable byte. The constructor and writeToParcel must agree on that layout: a
 * mismatch here also shifts the status byte that PaymentMethod reads right after this object.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PaymentMethodType implements Parcelable, Serializable, Cloneable {

    @SerializedName("image")
    private String image;

    @SerializedName("description")
    private String description;

    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

    @SerializedName("is_clickable")
    private boolean isClickable;

    public PaymentMethodType(Parcel in) {
        image = in.readString();
        description = in.readString();
        id = in.readInt();
        title = in.readString();
        isClickable = in.readByte() != 0;
    }

    public static final Creator<PaymentMethodType> CREATOR = new Creator<PaymentMethodType>() {
        @Override
        public PaymentMethodType createFromParcel(Parcel in) {
            return new PaymentMethodType(in);
        }

        @Override
        public PaymentMethodType[] newArray(int size) {
            return new PaymentMethodType[size];
        }
    };

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Named without a get prefix. It returns is_clickable, or false when that key is missing.
     */
    public boolean isClickable() {
        return isClickable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(image);
        parcel.writeString(description);
        parcel.writeInt(id);
        parcel.writeString(title);
        // One byte, 1 or 0, read back by the constructor's non-zero test.
        parcel.writeByte((byte) (isClickable ? 1 : 0));
    }
}
