package app.model2;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * The buy-subscription button of the BehSite introduction page; colours are #RRGGBB strings.
 */
@Getter
public final class SubscriptionButton {

    @SerializedName("description")
    private String description;

    @SerializedName("description_color")
    private String descriptionColor;

    @SerializedName("button_text")
    private String buttonText;

    @SerializedName("button_color")
    private String buttonColor;

    @SerializedName("background")
    private String background;
}
