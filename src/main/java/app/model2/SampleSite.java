package app.model2;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * A sample BehSite shown on the introduction page; color is a #RRGGBB string.
 */
@Getter
public final class SampleSite {

    @SerializedName("title")
    private String title;

    @SerializedName("color")
    private String color;

    @SerializedName("icon")
    private String icon;

    @SerializedName("link")
    private String link;
}
