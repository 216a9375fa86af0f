/*
 * Holds a date split into date, month, year and day strings, as Gson reads them from JSON, and
 * moves it through Android's Parcel. writeToParcel and the Parcel constructor handle the four
 * strings in one fixed order: date, month, year, day.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public final class DateParts implements Parcelable {
  public static final Creator<DateParts> CREATOR = new Creator<DateParts>() {
    @Override
    public DateParts createFromParcel(Parcel in) {
      return new DateParts(in);
    }

    @Override
    public DateParts[] newArray(int size) {
      return new DateParts[size];
    }
  };
  @SerializedName("date")
  private String date;
  @SerializedName("month")
  private String month;
  @SerializedName("year")
  private String year;
  @SerializedName("day")
  private String day;

  /**
   * Reads the strings in the order writeToParcel writes them; a string written as null reads back
   * as null.
   */
  public DateParts(Parcel in) {
    date = in.readString();
    month = in.readString();
    year = in.readString();
    day = in.readString();
  }

  /**
   * Sets only the date, so month, year and day stay null on objects built this way.
   */
  public DateParts(String date) {
    this.date = date;
  }

  public final String getDate() {
    return date;
  }

  public final String getDay() {
    return day;
  }

  public final String getMonth() {
    return month;
  }

  public final String getYear() {
    return year;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(date);
    dest.writeString(month);
    dest.writeString(year);
    dest.writeString(day);
  }
}
