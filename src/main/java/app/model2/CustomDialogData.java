/*
 * Carries the content of a dialog: description, sub-description, type, title, image URL, button
 * text and colours, and redirect URL, all bound by Gson. It also carries typeId, priority,
 * extraInfo, isVisible and isDismissable, which have no @SerializedName. All fourteen fields are
 * public, and they are parcelled in one fixed order that the Parcel constructor reads back value
 * for value. typeId comes first and the two booleans come last, one byte each.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class CustomDialogData implements Parcelable, Cloneable, Serializable {

    public int typeId;

    @SerializedName("description")
    public String description;

    @SerializedName("type")
    public String type;

    @SerializedName("title")
    public String title;

    @SerializedName("redirect_url")
    public String redirectUrl;

    @SerializedName("btn_text")
    public String btnText;

    @SerializedName("btn_text_color")
    public String btnTextColor;

    @SerializedName("btn_background_color")
    public String btnBackgroundColor;

    @SerializedName("sub_description")
    public String subDescription;

    @SerializedName("image_url")
    public String imageUrl;

    public int priority;

    /**
     * Starts as null. writeString accepts null and readString returns it, so null survives a
     * parcel round trip.
     */
    public String extraInfo = null;
    public boolean isVisible;
    public boolean isDismissable;

    public CustomDialogData() {
    }

    /**
     * Reads in write order: typeId, type, imageUrl, then description before title. This differs
     * from the declaration order, so use writeToParcel as the guide when editing.
     */
    public CustomDialogData(Parcel in) {
        typeId = in.readInt();
        type = in.readString();
        imageUrl = in.readString();
        description = in.readString();
        title = in.readString();
        btnText = in.readString();
        btnTextColor = in.readString();
        btnBackgroundColor = in.readString();
        subDescription = in.readString();
        redirectUrl = in.readString();
        priority = in.readInt();
        extraInfo = in.readString();
        isVisible = in.readByte() != 0;
        isDismissable = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(typeId);
        dest.writeString(type);
        dest.writeString(imageUrl);
        dest.writeString(description);
        dest.writeString(title);
        dest.writeString(btnText);
        dest.writeString(btnTextColor);
        dest.writeString(btnBackgroundColor);
        dest.writeString(subDescription);
        dest.writeString(redirectUrl);
        dest.writeInt(priority);
        dest.writeString(extraInfo);
        // Two consecutive flag bytes. Swapping these two lines without swapping the two reads
        // would exchange the visible and dismissable values.
        dest.writeByte((byte) (isVisible ? 1 : 0));
        dest.writeByte((byte) (isDismissable ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CustomDialogData> CREATOR = new Creator<CustomDialogData>() {
        @Override
        public CustomDialogData createFromParcel(Parcel in) {
            return new CustomDialogData(in);
        }

        @Override
        public CustomDialogData[] newArray(int size) {
            return new CustomDialogData[size];
        }
    };
}
