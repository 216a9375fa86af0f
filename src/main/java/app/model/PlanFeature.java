/*
 * Holds one feature type string from JSON and is the element type of SubscriptionInfo's features
 * list. Its parcel form is index, then type.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PlanFeature implements Parcelable, Serializable, Cloneable {
    public int index;

    /**
     * Public and taken as is; any string, or null for a missing key, is stored and parcelled
     * unchanged.
     */
    @SerializedName("type") public String type;

    public PlanFeature() {
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(index);
        parcel.writeString(type);
    }

    /**
     * Must read the int first and then the string, as writeToParcel writes them.
     */
    public PlanFeature(Parcel in) {
        index = in.readInt();
        type = in.readString();
    }

    public static final Creator<PlanFeature> CREATOR = new Creator<PlanFeature>() {
        @Override
        public PlanFeature createFromParcel(Parcel in) {
            return new PlanFeature(in);
        }

        @Override
        public PlanFeature[] newArray(int size) {
            return new PlanFeature[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
