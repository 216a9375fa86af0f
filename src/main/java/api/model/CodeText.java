/*
 * Pairs a code string with a text string; the app config uses it for its plan discount.
 */
package api.model;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

@Getter
public final class CodeText {

    @SerializedName("code")
    private String code;

    @SerializedName("text")
    private String text;
}
