/*
 * Wraps one customer account so that Gson can read it from JSON or Android components can pass it
 * as a Parcelable. The parcel carries only the customer object.
 */
package api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.model2.UserAccount;

import lombok.Getter;

@Getter
public final class CustomerParcel implements Parcelable {

    public static final Creator<CustomerParcel> CREATOR = new Creator<>() {
        @Override
        public CustomerParcel createFromParcel(Parcel source) {
            return new CustomerParcel(source);
        }

        @Override
        public CustomerParcel[] newArray(int size) {
            return new CustomerParcel[size];
        }
    };

    @SerializedName("customer")
    private UserAccount customer;

    /**
     * Reads back the single parcelable that writeToParcel writes, using the account class's loader
     * so its concrete type can be resolved.
     */
    public CustomerParcel(Parcel source) {
        this.customer = source.readParcelable(UserAccount.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.customer, flags);
    }
}
