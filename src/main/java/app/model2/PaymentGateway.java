/*
 * Describes one payment gateway by name, id, image and description. Gson fills name, id and image.
 * The constructor sets name, id and description and leaves image null.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;

public final class PaymentGateway {

    @SerializedName("name")
    private String name;

    public String description;

    @SerializedName("id")
    private int id;

    @SerializedName("image")
    private String image;

    public PaymentGateway(String name, int id, String description) {
        this.name = name;
        this.id = id;
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

}
