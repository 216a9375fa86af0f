/*
 * Holds a question and its answer as strings, filled by Gson from JSON and carried through
 * Android's Parcel.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public final class FaqQuestion implements Parcelable, Cloneable, Serializable {

  @SerializedName("question")
  private String question;
  @SerializedName("answer")
  private String answer;

  /**
   * Reads question then answer, the same order writeToParcel writes them; either string may be
   * null and reads back as null.
   */
  public FaqQuestion(Parcel in) {
    question = in.readString();
    answer = in.readString();
  }

  public static final Creator<FaqQuestion> CREATOR = new Creator<FaqQuestion>() {
    @Override
    public FaqQuestion createFromParcel(Parcel in) {
      return new FaqQuestion(in);
    }

    @Override
    public FaqQuestion[] newArray(int size) {
      return new FaqQuestion[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(question);
    dest.writeString(answer);
  }

  public final String getAnswer() {
    return answer;
  }

  public final String getQuestion() {
    return question;
  }
}
