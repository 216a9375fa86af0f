/*
 * Holds the FAQ entries that Gson reads from the faqs key, with a Lombok getter.
 */
package api.model;

import com.google.gson.annotations.SerializedName;

import app.model2.QuestionAndAnswer;

import java.util.List;

import lombok.Getter;

@Getter
public final class FaqListResponse {

    @SerializedName("faqs")
    private List<QuestionAndAnswer> faqs;
}
