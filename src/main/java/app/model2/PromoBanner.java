/*
 * Holds a promotional banner's title, subtitle, description, image, link and type, as Gson parses
 * them from keys of the same names. The class declares no constructor and no setters, so code can
 * only read the values. Any key missing from the JSON leaves its field null.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;

public final class PromoBanner {

    @SerializedName("title")
    private String title;

    @SerializedName("subtitle")
    private String subtitle;

    @SerializedName("description")
    private String description;

    @SerializedName("image")
    private String image;

    @SerializedName("link")
    private String link;

    @SerializedName("type")
    private String type;

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

}
