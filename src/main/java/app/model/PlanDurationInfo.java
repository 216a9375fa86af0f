/*
 * Holds display fields for a plan's duration summary: a plan_id link plus cost titles, an image
 * and a title, found under Plan's plan_duration_info key. Gson fills it by the annotated keys. As
 * a Parcelable it travels inside Plan through writeParcelable and readParcelable. writeToParcel
 * and the Parcel constructor must handle index, planId and then five strings in one fixed order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PlanDurationInfo implements Parcelable, Serializable, Cloneable {
    public int index;

    @SerializedName("plan_id") private int planId;
    @SerializedName("cost_per_month_title") private String costPerMonthTitle;
    @SerializedName("price_unit_title") private String priceUnitTitle;
    @SerializedName("image") private String image;
    /**
     * Kept as a string exactly as received; no numeric conversion happens in this class.
     */
    @SerializedName("cost_per_month") private String costPerMonth;
    @SerializedName("title") private String title;

    public PlanDurationInfo() {
    }

    public String getCostPerMonthTitle() {
        return costPerMonthTitle;
    }

    public void setCostPerMonthTitle(String costPerMonthTitle) {
        this.costPerMonthTitle = costPerMonthTitle;
    }

    public int getPlanId() {
        return planId;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPriceUnitTitle() {
        return priceUnitTitle;
    }

    public void setPriceUnitTitle(String priceUnitTitle) {
        this.priceUnitTitle = priceUnitTitle;
    }

    public String getCostPerMonth() {
        return costPerMonth;
    }

    public void setCostPerMonth(String costPerMonth) {
        this.costPerMonth = costPerMonth;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Writes index, planId, costPerMonthTitle, priceUnitTitle, image, costPerMonth and title, in
     * that order.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(index);
        parcel.writeInt(planId);
        parcel.writeString(costPerMonthTitle);
        parcel.writeString(priceUnitTitle);
        parcel.writeString(image);
        parcel.writeString(costPerMonth);
        parcel.writeString(title);
    }

    /**
     * The order must match writeToParcel. All five strings share one type, so swapping two reads
     * would silently swap their values.
     */
    public PlanDurationInfo(Parcel in) {
        index = in.readInt();
        planId = in.readInt();
        costPerMonthTitle = in.readString();
        priceUnitTitle = in.readString();
        image = in.readString();
        costPerMonth = in.readString();
        title = in.readString();
    }

    /**
     * Plan reads this type with readParcelable and a class loader, which makes Android find this
     * field by reflection instead of Plan naming it directly.
     */
    public static final Creator<PlanDurationInfo> CREATOR = new Creator<PlanDurationInfo>() {
        @Override
        public PlanDurationInfo createFromParcel(Parcel in) {
            return new PlanDurationInfo(in);
        }

        @Override
        public PlanDurationInfo[] newArray(int size) {
            return new PlanDurationInfo[size];
        }
    };

    /**
     * Returns 0 since the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
