/*
 * Gson reply holding a list of products and the end flag sent with it; a missing list stays null.
 */
package api.model;

import com.google.gson.annotations.SerializedName;

import app.model2.Product;

import java.util.List;

import lombok.Getter;

@Getter
public final class ProductListResponse {

    @SerializedName("products")
    private List<Product> products;

    @SerializedName("end")
    private boolean end;
}
