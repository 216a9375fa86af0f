/*
 * Pairs two SaleSummary values, stuff and services, read by Gson from keys of the same names and
 * parcelled in that order through SaleSummary's own Parcelable code. Either one may be null,
 * because writeParcelable and readParcelable carry null through. The only declared constructor
 * takes a Parcel.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class HomeSections implements Parcelable {

    @SerializedName("stuff")
    public SaleSummary stuff;

    @SerializedName("services")
    public SaleSummary services;

    public HomeSections(Parcel in) {
        stuff = in.readParcelable(SaleSummary.class.getClassLoader());
        services = in.readParcelable(SaleSummary.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Passes the caller's flags on so each nested summary is written under them.
        dest.writeParcelable(stuff, flags);
        dest.writeParcelable(services, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HomeSections> CREATOR = new Creator<HomeSections>() {
        @Override
        public HomeSections createFromParcel(Parcel in) {
            return new HomeSections(in);
        }

        @Override
        public HomeSections[] newArray(int size) {
            return new HomeSections[size];
        }
    };
}
