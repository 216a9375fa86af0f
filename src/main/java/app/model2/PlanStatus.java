/*
 * Reports the active plan and whether plan reservations exist, both parsed by Gson. The plan is
 * parcelled first, through SubscriptionInfo's own Parcelable code, and the reservations flag
 * follows as one byte. The only declared constructor takes a Parcel.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.model.SubscriptionInfo;

public final class PlanStatus implements Parcelable {

    @SerializedName("active_plan")
    private SubscriptionInfo activePlan;

    @SerializedName("has_plan_reservations")
    private boolean hasPlanReservations;

    public PlanStatus(Parcel in) {
        // Uses SubscriptionInfo's class loader to find its CREATOR. It returns null when
        // writeParcelable was given a null plan.
        activePlan = in.readParcelable(SubscriptionInfo.class.getClassLoader());
        hasPlanReservations = in.readByte() != 0;
    }

    public static final Creator<PlanStatus> CREATOR = new Creator<PlanStatus>() {
        @Override
        public PlanStatus createFromParcel(Parcel in) {
            return new PlanStatus(in);
        }

        @Override
        public PlanStatus[] newArray(int size) {
            return new PlanStatus[size];
        }
    };

    public SubscriptionInfo getActivePlan() {
        return activePlan;
    }

    /**
     * Named without a get prefix. It returns has_plan_reservations, or false when that key is
     * missing.
     */
    public boolean hasPlanReservations() {
        return hasPlanReservations;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(activePlan, i);
        parcel.writeByte((byte) (hasPlanReservations ? 1 : 0));
    }
}
