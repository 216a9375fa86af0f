/*
 * Reply holding a list of contact methods, typed as promo banner entries, and one address, both
 * filled by Gson.
 */
package api.model;

import com.google.gson.annotations.SerializedName;

import app.model2.Address;
import app.model2.PromoBanner;

import java.util.List;

import lombok.Getter;

@Getter
public final class ContactInfo {

    @SerializedName("contact_methods")
    private List<PromoBanner> contactMethods;

    @SerializedName("address")
    private Address address;
}
