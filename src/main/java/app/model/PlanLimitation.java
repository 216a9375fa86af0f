/*
 * Describes a plan's invoice limit, found under Plan's plan_limitation key: a plan_id link, the
 * maximum invoice count as a string, an unlimited flag and a title. Gson fills it from JSON, and
 * Plan writes and reads it with writeParcelable and readParcelable. The parcel layout is planId,
 * the count string, the flag byte, then the title.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PlanLimitation implements Parcelable, Serializable, Cloneable {
    public int index;

    @SerializedName("plan_id") private int planId;
    /**
     * Stored as a String here, while SubscriptionInfo keeps the same JSON key as an int. Nothing
     * converts between the two.
     */
    @SerializedName("max_allow_invoice_count") private String maxAllowInvoiceCount;
    @SerializedName("un_limited") private boolean unlimited;
    @SerializedName("title") private String title;

    public PlanLimitation() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPlanId() {
        return planId;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public String getMaxAllowInvoiceCount() {
        return maxAllowInvoiceCount;
    }

    public void setMaxAllowInvoiceCount(String maxAllowInvoiceCount) {
        this.maxAllowInvoiceCount = maxAllowInvoiceCount;
    }

    public boolean isUnlimited() {
        return unlimited;
    }

    public void setUnlimited(boolean unlimited) {
        this.unlimited = unlimited;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(planId);
        parcel.writeString(maxAllowInvoiceCount);
        // The boolean is packed as byte 1 or 0 and read back as true for any non-zero byte. It
        // sits between the two strings, so moving it in one method alone shifts every later read.
        parcel.writeByte((byte) (unlimited ? 1 : 0));
        parcel.writeString(title);
    }

    /**
     * Reads in writeToParcel's order: int, string, byte, string.
     */
    public PlanLimitation(Parcel in) {
        planId = in.readInt();
        maxAllowInvoiceCount = in.readString();
        unlimited = in.readByte() != 0;
        title = in.readString();
    }

    public static final Creator<PlanLimitation> CREATOR = new Creator<PlanLimitation>() {
        @Override
        public PlanLimitation createFromParcel(Parcel in) {
            return new PlanLimitation(in);
        }

        @Override
        public PlanLimitation[] newArray(int size) {
            return new PlanLimitation[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
