/*
 * Describes one file, as listed in a ticket reply's files. It combines fields that Gson fills from
 * JSON (server URLs, thumbnails, name, uuid, id) with public fields that track its local,
 * on-device state. Both groups travel together through Android's Parcel: writeToParcel emits every
 * field in a fixed sequence, and the Parcel constructor, reached through CREATOR, reads them back
 * in that same sequence. Any field added, removed or reordered must change both methods in the
 * same way, or every later value is read from the wrong position.
 */
package app.model2;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class Attachment implements Parcelable, Serializable, Cloneable {

  // These public fields carry no SerializedName, so Gson uses their Java names as JSON keys; they
  // are still written to and read from the parcel.
  public boolean selected;
  public Uri localUri;
  public String localPath;
  public boolean compressed;
  public String mimeType;
  public Uri thumbUri;
  public int sizeBytes;
  public boolean cached;
  public boolean hidden;
  public boolean deleted;
  public String errorMessage;
  public boolean pending;
  public boolean visible;
  @SerializedName("thumb_250")
  private String thumb250;
  @SerializedName("url")
  private String url;
  @SerializedName("thumb_500")
  private String thumb500;
  @SerializedName("optimized")
  private String optimized;
  @SerializedName("file_name")
  private String fileName;
  @SerializedName("uuid")
  private String uuid;
  @SerializedName("id")
  private int id;

  // Every field starts at its Java default: null, false or 0.
  public Attachment() {
  }

  // Sets only the 250 thumbnail and the id; every other field stays null, false or 0.
  public Attachment(String thumb250, int id) {
    this.thumb250 = thumb250;
    this.id = id;
  }

  public final String getFileName() {
    return fileName;
  }

  public final int getId() {
    return id;
  }

  public final String getOptimized() {
    return optimized;
  }

  public final String getThumb250() {
    return thumb250;
  }

  public final String getThumb500() {
    return thumb500;
  }

  public final String getUrl() {
    return url;
  }

  public final String getUuid() {
    return uuid;
  }

  public final void setFileName(String fileName) {
    this.fileName = fileName;
  }

  public final void setId(int id) {
    this.id = id;
  }

  public final void setOptimized(String optimized) {
    this.optimized = optimized;
  }

  public final void setThumb250(String thumb250) {
    this.thumb250 = thumb250;
  }

  public final void setThumb500(String thumb500) {
    this.thumb500 = thumb500;
  }

  public final void setUuid(String uuid) {
    this.uuid = uuid;
  }

  public static final Creator<Attachment> CREATOR = new Creator<Attachment>() {
    @Override
    public Attachment createFromParcel(Parcel in) {
      return new Attachment(in);
    }

    @Override
    public Attachment[] newArray(int size) {
      return new Attachment[size];
    }
  };

  public Attachment(Parcel in) {
    thumb250 = in.readString();
    url = in.readString();
    thumb500 = in.readString();
    optimized = in.readString();
    fileName = in.readString();
    uuid = in.readString();
    id = in.readInt();
    // Uri values are read with the Uri class loader so the parcelled Uri class can be resolved; a
    // null Uri written by writeParcelable reads back as null.
    localUri = in.readParcelable(Uri.class.getClassLoader());
    // Each boolean arrives as one byte, and any nonzero value means true, matching the 1 or 0 that
    // writeToParcel stores.
    selected = in.readByte() != 0;
    localPath = in.readString();
    compressed = in.readByte() != 0;
    mimeType = in.readString();
    thumbUri = in.readParcelable(Uri.class.getClassLoader());
    // sizeBytes is an int, so it cannot hold a size above Integer.MAX_VALUE.
    sizeBytes = in.readInt();
    cached = in.readByte() != 0;
    hidden = in.readByte() != 0;
    deleted = in.readByte() != 0;
    errorMessage = in.readString();
    pending = in.readByte() != 0;
    visible = in.readByte() != 0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  // Writes the JSON-mapped fields first, then the local state; flags pass through to both Uri
  // values.
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(thumb250);
    dest.writeString(url);
    dest.writeString(thumb500);
    dest.writeString(optimized);
    dest.writeString(fileName);
    dest.writeString(uuid);
    dest.writeInt(id);
    dest.writeParcelable(localUri, flags);
    dest.writeByte((byte) (selected ? 1 : 0));
    dest.writeString(localPath);
    dest.writeByte((byte) (compressed ? 1 : 0));
    dest.writeString(mimeType);
    dest.writeParcelable(thumbUri, flags);
    dest.writeInt(sizeBytes);
    dest.writeByte((byte) (cached ? 1 : 0));
    dest.writeByte((byte) (hidden ? 1 : 0));
    dest.writeByte((byte) (deleted ? 1 : 0));
    dest.writeString(errorMessage);
    dest.writeByte((byte) (pending ? 1 : 0));
    dest.writeByte((byte) (visible ? 1 : 0));
  }

  public final void setUrl(String url) {
    this.url = url;
  }
}
