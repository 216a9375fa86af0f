/*
 * Carries a user account read from JSON, along with SMS notification settings and an FAQ entry.
 * For passing between Android components it parcels only the account. An instance rebuilt from a
 * Parcel therefore has its settings and FAQ fields null.
 */
package api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.model2.SmsNotificationSettings;
import app.model2.UserAccount;

import lombok.Getter;

@Getter
public final class UserParcel implements Parcelable {

    public static final Creator<UserParcel> CREATOR = new Creator<>() {
        @Override
        public UserParcel createFromParcel(Parcel source) {
            return new UserParcel(source);
        }

        @Override
        public UserParcel[] newArray(int size) {
            return new UserParcel[size];
        }
    };

    @SerializedName("user")
    private UserAccount user;

    // Sent with the SMS settings reply; not parcelled.
    @SerializedName("sms_notification_settings")
    private SmsNotificationSettings smsNotificationSettings;

    /**
     * Must mirror writeToParcel, which writes just the one account. It reads with the account
     * class's loader so the concrete type resolves.
     */
    public UserParcel(Parcel source) {
        this.user = source.readParcelable(UserAccount.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.user, flags);
    }

    // The FAQ entry sent with the SMS settings reply; not parcelled.
    @SerializedName("faq")
    private app.model2.QuestionAndAnswer faq;
}
