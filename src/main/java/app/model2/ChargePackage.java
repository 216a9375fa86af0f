package app.model2;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * An SMS credit package offered for purchase, stored in the chargePackages table.
 */
@Getter
public final class ChargePackage {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("price")
    private int price;
}
