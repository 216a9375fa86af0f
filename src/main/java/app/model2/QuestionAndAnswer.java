/*
 * Holds one question, its answer and an id. It is either parsed by Gson or built from a question
 * and answer, and it is parcelled as question, answer, id.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class QuestionAndAnswer implements Parcelable {

    @SerializedName("question")
    private String question;

    @SerializedName("answer")
    private String answer;

    @SerializedName("id")
    private int id;

    /**
     * Leaves id at 0, so every pair built this way has the same id.
     */
    public QuestionAndAnswer(String question, String answer) {
        this.question = question;
        this.answer = answer;
    }

    public String getAnswer() {
        return answer;
    }

    public int getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public static final Creator<QuestionAndAnswer> CREATOR = new Creator<QuestionAndAnswer>() {
        @Override
        public QuestionAndAnswer createFromParcel(Parcel in) {
            return new QuestionAndAnswer(in);
        }

        @Override
        public QuestionAndAnswer[] newArray(int size) {
            return new QuestionAndAnswer[size];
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
        dest.writeInt(id);
    }

    /**
     * Reads question, answer, then id. This matches writeToParcel even though the constructor sits
     * at the end of the class.
     */
    public QuestionAndAnswer(Parcel in) {
        question = in.readString();
        answer = in.readString();
        id = in.readInt();
    }
}
