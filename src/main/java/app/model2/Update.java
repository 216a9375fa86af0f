/*
 * Holds a new-version notice that Gson fills from the snake_case keys in the annotations, and that
 * travels between components as a Parcelable. writeToParcel and the Parcel constructor form one
 * pair: thirteen values go out and come back in the same fixed order, the boolean as one byte,
 * because a Parcel carries no field names. Adding, removing or moving a field means changing both
 * methods in step, or each later value lands in the wrong field. Eight fields are private behind
 * getters; the five button fields are public and read directly.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * New-version notice of the system status reply (MaintenanceInfo.update), filled by Gson. It is
 * parceled under the "update" key from UpgradeDialog to UpgradeChangesSheet. The colours are
 * colour strings for Color.parseColor.
 */
public final class Update implements Parcelable {
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("changes")
    private String changes;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("image_width")
    private int imageWidth;
    @SerializedName("image_height")
    private int imageHeight;
    @SerializedName("url")
    private String url;
    @SerializedName("is_forced")
    private boolean isForced;
    @SerializedName("btn_text")
    public String buttonText;
    @SerializedName("btn_color")
    public String buttonColor;
    @SerializedName("btn_text_color")
    public String buttonTextColor;
    @SerializedName("changes_btn_text")
    public String changesButtonText;
    @SerializedName("changes_btn_color")
    public String changesButtonColor;

    /**
     * Rebuilds a notice by reading values in exactly writeToParcel's order; a String written as
     * null reads back as null.
     */
    public Update(Parcel in) {
        title = in.readString();
        description = in.readString();
        changes = in.readString();
        imageUrl = in.readString();
        imageWidth = in.readInt();
        imageHeight = in.readInt();
        url = in.readString();
        // Any non-zero byte reads as true; writeToParcel writes only 1 or 0.
        isForced = in.readByte() != 0;
        buttonText = in.readString();
        buttonColor = in.readString();
        buttonTextColor = in.readString();
        changesButtonText = in.readString();
        changesButtonColor = in.readString();
    }

    /**
     * Android looks this static field up by name to recreate an Update from a Parcel and to
     * allocate arrays of them.
     */
    public static final Creator<Update> CREATOR = new Creator<Update>() {
        @Override
        public Update createFromParcel(Parcel in) {
            return new Update(in);
        }

        @Override
        public Update[] newArray(int size) {
            return new Update[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getChanges() {
        return changes;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public String getUrl() {
        return url;
    }

    public boolean isForced() {
        return isForced;
    }

    /**
     * 0 because none of the fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(title);
        parcel.writeString(description);
        parcel.writeString(changes);
        parcel.writeString(imageUrl);
        parcel.writeInt(imageWidth);
        parcel.writeInt(imageHeight);
        parcel.writeString(url);
        // The flag goes out as one byte, 1 for true and 0 for false, which the constructor turns
        // back into a boolean.
        parcel.writeByte((byte) (isForced ? 1 : 0));
        parcel.writeString(buttonText);
        parcel.writeString(buttonColor);
        parcel.writeString(buttonTextColor);
        parcel.writeString(changesButtonText);
        parcel.writeString(changesButtonColor);
    }
}
