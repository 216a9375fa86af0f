/*
 * Wraps the product_category JSON array in a public list that Gson fills.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class ProductCategories {

	@SerializedName("product_category")
	public ArrayList<ProductCategory> productCategories;

}
