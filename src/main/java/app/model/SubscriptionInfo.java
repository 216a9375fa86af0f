/*
 * Describes a current subscription as read from JSON: plan and duration titles, invoice allowance
 * and remaining counts, day counts, trial and unlimited flags, a PlanFeature list and an upcoming
 * start string. Besides plain accessors, two helpers turn the remaining counts into yes/no checks,
 * and getInvoiceCount gives the remaining invoice count again. writeToParcel and the Parcel
 * constructor share one field order. They store each boolean as a byte and the features as a typed
 * list.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class SubscriptionInfo implements Parcelable, Serializable, Cloneable {
    public int index;

    @SerializedName("id") public int id;
    @SerializedName("plan_title") private String planTitle;
    @SerializedName("plan_duration_title") private String planDurationTitle;
    /**
     * Kept as an int here, unlike PlanLimitation, which holds the same key as a String.
     */
    @SerializedName("max_allow_invoice_count") private int maxAllowInvoiceCount;
    /**
     * hasNoRemainingInvoices looks only at remainingInvoiceCount. An unlimited subscription with a
     * count of 0 therefore still reports true there.
     */
    @SerializedName("is_unlimited") private boolean unlimited;
    @SerializedName("total_plan_days") private int totalPlanDays;
    @SerializedName("remaining_days_count") private int remainingDaysCount;
    @SerializedName("remaining_invoice_count") private int remainingInvoiceCount;
    @SerializedName("is_trial") private boolean trial;
    /**
     * Null when the JSON key is missing; a null list goes through the parcel and comes back as
     * null.
     */
    @SerializedName("features") public List<PlanFeature> features;
    /**
     * Kept as a raw string; no date parsing happens in this class.
     */
    @SerializedName("upcoming_started_at") public String upcomingStartedAt;

    public SubscriptionInfo() {
    }

    /**
     * @return max number of invoices allowed in the current subscription plan.
     */
    public int getMaxAllowInvoiceCount() {
        return maxAllowInvoiceCount;
    }

    public void setMaxAllowInvoiceCount(int maxAllowInvoiceCount) {
        this.maxAllowInvoiceCount = maxAllowInvoiceCount;
    }

    /**
     * @return currently ongoing plan duration title.
     */
    public String getPlanDurationTitle() {
        return planDurationTitle;
    }

    public void setPlanDurationTitle(String planDurationTitle) {
        this.planDurationTitle = planDurationTitle;
    }

    /**
     * @return title of the subscription plan.
     */
    public String getPlanTitle() {
        return planTitle;
    }

    public void setPlanTitle(String planTitle) {
        this.planTitle = planTitle;
    }

    public boolean isTrial() {
        return trial;
    }

    public void setTrial(boolean trial) {
        this.trial = trial;
    }

    /**
     * @return number of remaining active days till subscription expires.
     */
    public int getRemainingDaysCount() {
        return remainingDaysCount;
    }

    public void setRemainingDaysCount(int remainingDaysCount) {
        this.remainingDaysCount = remainingDaysCount;
    }

    /**
     * @return remaining count of allowed invoices in the current subscription plan.
     */
    public int getRemainingInvoiceCount() {
        return remainingInvoiceCount;
    }

    /**
     * @return the same value as {@link SubscriptionInfo#getRemainingInvoiceCount()}.
     */
    public int getInvoiceCount() {
        return (remainingInvoiceCount);
    }

    public void setRemainingInvoiceCount(int remainingInvoiceCount) {
        this.remainingInvoiceCount = remainingInvoiceCount;
    }

    /**
     * @return total active days of subscription plan.
     */
    public int getTotalPlanDays() {
        return totalPlanDays;
    }

    public void setTotalPlanDays(int totalPlanDays) {
        this.totalPlanDays = totalPlanDays;
    }

    /**
     * @return true if no active days remain in the subscription.
     */
    public boolean hasNoRemainingDays() {
        // Uses < 1 rather than == 0, so negative counts also mean none: 0 and -3 give true, 1
        // gives false.
        return (remainingDaysCount < 1);
    }

    /**
     * @return true if no invoices are available in the Subscription.
     */
    public boolean hasNoRemainingInvoices() {
        // Same threshold as hasNoRemainingDays: a count of 0 or below returns true, and 1 or more
        // returns false.
        return (remainingInvoiceCount < 1);
    }

    public boolean isUnlimited() {
        return unlimited;
    }

    public void setUnlimited(boolean unlimited) {
        this.unlimited = unlimited;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(index);
        parcel.writeInt(id);
        parcel.writeString(planTitle);
        parcel.writeString(planDurationTitle);
        parcel.writeInt(maxAllowInvoiceCount);
        // Each boolean is written as one byte, 1 or 0, and read back as true for any non-zero
        // byte.
        parcel.writeByte((byte) (unlimited ? 1 : 0));
        parcel.writeInt(totalPlanDays);
        parcel.writeInt(remainingDaysCount);
        parcel.writeInt(remainingInvoiceCount);
        parcel.writeByte((byte) (trial ? 1 : 0));
        // PlanFeature elements are written without class names, so the reader must use
        // PlanFeature.CREATOR.
        parcel.writeTypedList(features);
        parcel.writeString(upcomingStartedAt);
    }

    /**
     * Mirrors writeToParcel: index, id, two strings, maxAllowInvoiceCount, the unlimited byte,
     * three day and invoice ints, the trial byte, the features list, then upcomingStartedAt.
     */
    public SubscriptionInfo(Parcel in) {
        index = in.readInt();
        id = in.readInt();
        planTitle = in.readString();
        planDurationTitle = in.readString();
        maxAllowInvoiceCount = in.readInt();
        unlimited = in.readByte() != 0;
        totalPlanDays = in.readInt();
        remainingDaysCount = in.readInt();
        remainingInvoiceCount = in.readInt();
        trial = in.readByte() != 0;
        features = in.createTypedArrayList(PlanFeature.CREATOR);
        upcomingStartedAt = in.readString();
    }

    public static final Creator<SubscriptionInfo> CREATOR = new Creator<SubscriptionInfo>() {
        @Override
        public SubscriptionInfo createFromParcel(Parcel in) {
            return new SubscriptionInfo(in);
        }

        @Override
        public SubscriptionInfo[] newArray(int size) {
            return new SubscriptionInfo[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
