/*
 * Gson envelope holding one shipping method under the shipping_method key, read through a getter.
 */
package api.model;

import com.google.gson.annotations.SerializedName;

import app.model2.ShippingMethod;

import lombok.Getter;

@Getter
public final class ShippingMethodWrapper {

    @SerializedName("shipping_method")
    private ShippingMethod shippingMethod;
}
