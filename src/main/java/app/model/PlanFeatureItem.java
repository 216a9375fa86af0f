/*
 * One entry of a plan's feature list: a plan_id link, a title and an is_available flag read from
 * JSON. Plan carries these in a typed list, so they are written without class names. The parcel
 * layout is planId, title, then the flag as one byte.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PlanFeatureItem implements Parcelable, Serializable, Cloneable {
    public int index;

    @SerializedName("plan_id") private int planId;
    @SerializedName("title") private String title;
    @SerializedName("is_available") private boolean available;

    public PlanFeatureItem() {
    }

    public int getPlanId() {
        return planId;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(planId);
        parcel.writeString(title);
        // The flag is stored as a byte, 1 for true and 0 for false; the reader treats any non-zero
        // byte as true.
        parcel.writeByte((byte) (available ? 1 : 0));
    }

    /**
     * Reads planId, title and the flag byte in the same order writeToParcel writes them.
     */
    public PlanFeatureItem(Parcel in) {
        planId = in.readInt();
        title = in.readString();
        available = in.readByte() != 0;
    }

    /**
     * Plan passes this CREATOR to createTypedArrayList to rebuild its feature list.
     */
    public static final Creator<PlanFeatureItem> CREATOR = new Creator<PlanFeatureItem>() {
        @Override
        public PlanFeatureItem createFromParcel(Parcel in) {
            return new PlanFeatureItem(in);
        }

        @Override
        public PlanFeatureItem[] newArray(int size) {
            return new PlanFeatureItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
