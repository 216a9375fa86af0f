/*
 * Describes a payment method, with title, description, image, a status flag and a nested
 * PaymentMethodType, parsed by Gson and parcelled. The nested type is written through its own
 * Parcelable code, so its layout sits in the middle of this one. Setters cover description, id,
 * image and title. A method built with the no-argument constructor therefore keeps a null type and
 * a false status, because neither has a setter.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PaymentMethod implements Parcelable, Serializable, Cloneable {

    @SerializedName("description")
    private String description;

    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

    @SerializedName("image")
    private String image;

    @SerializedName("payment_method_type")
    private PaymentMethodType paymentMethodType;

    @SerializedName("status")
    private boolean status;

    /**
     * Layout: description, id, title, image, nested type, status byte. writeToParcel writes the
     * same sequence.
     */
    public PaymentMethod(Parcel in) {
        description = in.readString();
        id = in.readInt();
        title = in.readString();
        image = in.readString();
        // Uses PaymentMethodType's class loader to find its CREATOR. A null type written by
        // writeParcelable reads back as null.
        paymentMethodType = in.readParcelable(PaymentMethodType.class.getClassLoader());
        status = in.readByte() != 0;
    }

    public static final Creator<PaymentMethod> CREATOR = new Creator<PaymentMethod>() {
        @Override
        public PaymentMethod createFromParcel(Parcel in) {
            return new PaymentMethod(in);
        }

        @Override
        public PaymentMethod[] newArray(int size) {
            return new PaymentMethod[size];
        }
    };

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(description);
        parcel.writeInt(id);
        parcel.writeString(title);
        parcel.writeString(image);
        parcel.writeParcelable(paymentMethodType, i);
        parcel.writeByte((byte) (status ? 1 : 0));
    }

    public PaymentMethod() {
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public PaymentMethodType getPaymentMethodType() {
        return paymentMethodType;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the status flag as parsed. It is false when the key is missing, because an unset
     * boolean keeps Java's default.
     */
    public boolean getStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
