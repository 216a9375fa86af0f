/*
 * A server message made of a code, text and an optional verified flag, filled from JSON by Gson
 * and able to be parcelled. The parcel form stores the nullable Boolean in a single byte so that
 * null survives the round trip.
 */
package app.webservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class ApiMessage implements Parcelable {
    public static final Parcelable.Creator<ApiMessage> CREATOR = new Parcelable.Creator<ApiMessage>() {
        @Override // android.os.Parcelable.Creator
        public final ApiMessage createFromParcel(Parcel parcel) {
            return new ApiMessage(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final ApiMessage[] newArray(int size) {
            return new ApiMessage[size];
        }
    };
    @SerializedName("code")
    private int code;
    @SerializedName("is_user_verified")
    private Boolean isUserVerified;
    @SerializedName("message")
    private String message;

    /**
     * This no-argument constructor leaves every field unset so Gson can populate them afterwards.
     */
    public ApiMessage() {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final String getMessage() {
        return this.message;
    }

    public ApiMessage(Parcel parcel) {
        this.message = parcel.readString();
        // Must follow the same order as writeToParcel: message, then code, then the flag byte.
        this.code = parcel.readInt();
        // 0 = null, 1 = true, anything else = false
        byte verifiedFlag = parcel.readByte();
        this.isUserVerified = verifiedFlag == 0 ? null : Boolean.valueOf(verifiedFlag == 1);
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.message);
        parcel.writeInt(this.code);
        Boolean bool = this.isUserVerified;
        // Encodes null as 0, true as 1 and false as 2; the constructor turns 2 back into false, so
        // all three states survive a round trip.
        parcel.writeByte((byte) (bool == null ? 0 : bool.booleanValue() ? 1 : 2));
    }
}
