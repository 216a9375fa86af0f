/*
 * Gson envelope exposing one product from the product key.
 */
package api.model;

import com.google.gson.annotations.SerializedName;

import app.model2.Product;

import lombok.Getter;

@Getter
public final class ProductResponse {

    @SerializedName("product")
    private Product product;
}
