/*
 * Holds one FAQ entry (a title, a link and a nested QuestionAndAnswer) filled by Gson from JSON.
 * It crosses Android component boundaries as a Parcelable whose layout is title, then nested
 * object, then link, and the Parcel constructor reads that layout back through CREATOR.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public final class FaqItem implements Serializable, Cloneable, Parcelable {


  @SerializedName("title")
  private String title;
  @SerializedName("faq_beh_site")
  private QuestionAndAnswer faqBehSite;
  @SerializedName("link")
  private String link;

  public FaqItem(Parcel in) {
    title = in.readString();
    // writeParcelable stores the class name first, and QuestionAndAnswer's class loader resolves it on
    // read. A null faqBehSite reads back as null.
    faqBehSite = in.readParcelable(QuestionAndAnswer.class.getClassLoader());
    link = in.readString();
  }

  public static final Creator<FaqItem> CREATOR = new Creator<FaqItem>() {
    @Override
    public FaqItem createFromParcel(Parcel in) {
      return new FaqItem(in);
    }

    @Override
    public FaqItem[] newArray(int size) {
      return new FaqItem[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(title);
    // Writes the nested object together with its class name so the reader can rebuild it; this
    // only compiles because QuestionAndAnswer is itself Parcelable.
    dest.writeParcelable(faqBehSite, flags);
    dest.writeString(link);
  }

  public final QuestionAndAnswer getFaqBehSite() {
    return faqBehSite;
  }

  public final String getTitle() {
    return title;
  }

  public final String getLink() {
    return link;
  }
}
