/*
 * Describes a plan as JSON delivers it: display strings, a list of PlanFeatureItem, a
 * PlanLimitation, a PlanDurationInfo and a list of PlanDuration options. Gson fills each field by
 * its @SerializedName key and reads the nested types the same way. writeToParcel flattens the plan
 * for Android parcels, writing each child through its own Parcelable code. The Parcel constructor
 * rebuilds it in the same order, using each child's CREATOR or class loader.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class Plan implements Parcelable, Serializable, Cloneable {
    public int index;

    /**
     * id and index are the only public fields here; id has no accessor pair and is set by Gson or
     * the Parcel constructor.
     */
    @SerializedName("id") public int id;
    /**
     * Prices and costs stay strings as received; nothing in this class parses or compares them.
     */
    @SerializedName("title_price") private String titlePrice;
    @SerializedName("image") private String image;
    @SerializedName("title_button") private String titleButton;
    @SerializedName("price_unit_title") private String priceUnitTitle;
    @SerializedName("title") private String title;
    @SerializedName("plan_color") private String planColor;
    @SerializedName("cost_per_month") private String costPerMonth;
    /**
     * Either list is null when its JSON key is missing. writeTypedList writes a null marker, and
     * createTypedArrayList returns null for it again.
     */
    @SerializedName("plan_features") private List<PlanFeatureItem> planFeatures;
    @SerializedName("plan_limitation") private PlanLimitation planLimitation;
    @SerializedName("plan_duration_info") private PlanDurationInfo planDurationInfo;
    /**
     * Only a getter exists for this list, so Gson or the Parcel constructor sets it.
     */
    @SerializedName("plan_durations") private List<PlanDuration> planDurations;

    public Plan() {
    }

    public String getTitleButton() {
        return titleButton;
    }

    public void setTitleButton(String titleButton) {
        this.titleButton = titleButton;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPriceUnitTitle() {
        return priceUnitTitle;
    }

    public void setPriceUnitTitle(String priceUnitTitle) {
        this.priceUnitTitle = priceUnitTitle;
    }

    public PlanDurationInfo getPlanDurationInfo() {
        return planDurationInfo;
    }

    public void setPlanDurationInfo(PlanDurationInfo planDurationInfo) {
        this.planDurationInfo = planDurationInfo;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /** @return title_price */
    public String getTitlePrice() {
        return titlePrice;
    }

    /** @param titlePrice title_price */
    public void setTitlePrice(String titlePrice) {
        this.titlePrice = titlePrice;
    }

    public String getCostPerMonth() {
        return costPerMonth;
    }

    public void setCostPerMonth(String costPerMonth) {
        this.costPerMonth = costPerMonth;
    }

    public PlanLimitation getPlanLimitation() {
        return planLimitation;
    }

    public void setPlanLimitation(PlanLimitation planLimitation) {
        this.planLimitation = planLimitation;
    }

    public String getPlanColor() {
        return planColor;
    }

    public void setPlanColor(String planColor) {
        this.planColor = planColor;
    }

    public List<PlanFeatureItem> getPlanFeatures() {
        return planFeatures;
    }

    public void setPlanFeatures(List<PlanFeatureItem> planFeatures) {
        this.planFeatures = planFeatures;
    }

    public List<PlanDuration> getPlanDurations() {
        return planDurations;
    }

    /**
     * The wire order is index, id, seven strings from titlePrice to costPerMonth, the feature
     * list, the limitation, the duration info, then the duration list.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(index);
        parcel.writeInt(id);
        parcel.writeString(titlePrice);
        parcel.writeString(image);
        parcel.writeString(titleButton);
        parcel.writeString(priceUnitTitle);
        parcel.writeString(title);
        parcel.writeString(planColor);
        parcel.writeString(costPerMonth);
        // writeTypedList writes each element through its own writeToParcel without a class name,
        // so the reader has to supply the matching CREATOR.
        parcel.writeTypedList(planFeatures);
        // writeParcelable stores the class name before the object, which is why the reader passes
        // a class loader. A null child is written as a null marker and read back as null.
        parcel.writeParcelable(planLimitation, flags);
        parcel.writeParcelable(planDurationInfo, flags);
        parcel.writeTypedList(planDurations);
    }

    /**
     * Every read must mirror writeToParcel. All seven strings share one type, so swapping two
     * reads would not fail but would silently swap their values.
     */
    public Plan(Parcel in) {
        index = in.readInt();
        id = in.readInt();
        titlePrice = in.readString();
        image = in.readString();
        titleButton = in.readString();
        priceUnitTitle = in.readString();
        title = in.readString();
        planColor = in.readString();
        costPerMonth = in.readString();
        planFeatures = in.createTypedArrayList(PlanFeatureItem.CREATOR);
        // readParcelable uses the class loader to find the class name that writeParcelable stored,
        // then calls that class's CREATOR.
        planLimitation = in.readParcelable(PlanLimitation.class.getClassLoader());
        planDurationInfo = in.readParcelable(PlanDurationInfo.class.getClassLoader());
        planDurations = in.createTypedArrayList(PlanDuration.CREATOR);
    }

    /**
     * Android looks up this static field by name to rebuild Plan objects and arrays from a Parcel.
     */
    public static final Creator<Plan> CREATOR = new Creator<Plan>() {
        @Override
        public Plan createFromParcel(Parcel in) {
            return new Plan(in);
        }

        @Override
        public Plan[] newArray(int size) {
            return new Plan[size];
        }
    };

    /**
     * Returns 0: nothing in the flattened plan is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
