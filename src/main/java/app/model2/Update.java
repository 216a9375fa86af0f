package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * An app update notice. It travels to the changes sheet as a Parcelable; reads follow
 * writeToParcel field for field.
 */
public final class Update implements Parcelable {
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
    private boolean forced;
    @SerializedName("btn_text")
    public String buttonText;
    @SerializedName("btn_text_color")
    public String buttonTextColor;
    @SerializedName("btn_background_color")
    public String buttonColor;
    @SerializedName("changes_btn_text")
    public String changesButtonText;
    @SerializedName("changes_btn_color")
    public String changesButtonColor;

    public Update(Parcel in) {
        title = in.readString();
        description = in.readString();
        changes = in.readString();
        imageUrl = in.readString();
        imageWidth = in.readInt();
        imageHeight = in.readInt();
        url = in.readString();
        forced = in.readByte() != 0;
        buttonText = in.readString();
        buttonTextColor = in.readString();
        buttonColor = in.readString();
        changesButtonText = in.readString();
        changesButtonColor = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(changes);
        dest.writeString(imageUrl);
        dest.writeInt(imageWidth);
        dest.writeInt(imageHeight);
        dest.writeString(url);
        dest.writeByte((byte) (forced ? 1 : 0));
        dest.writeString(buttonText);
        dest.writeString(buttonTextColor);
        dest.writeString(buttonColor);
        dest.writeString(changesButtonText);
        dest.writeString(changesButtonColor);
    }

    @Override
    public int describeContents() {
        return 0;
    }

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
        return forced;
    }
}
