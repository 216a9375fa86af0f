/*
 * Gson envelope holding one product category under the product_category key.
 */
package api.model;

import com.google.gson.annotations.SerializedName;

import app.model2.ProductCategory;

public final class ProductCategoryWrapper {

    @SerializedName("product_category")
     private ProductCategory productCategory;
}
