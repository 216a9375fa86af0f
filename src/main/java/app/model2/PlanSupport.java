package app.model2;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * The support contact shown on the my-plans screen.
 */
@Getter
public final class PlanSupport {

    @SerializedName("image_url")
    private String imageUrl;

    @SerializedName("name")
    private String name;

    @SerializedName("phone")
    private String phone;
}
