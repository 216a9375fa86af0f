/*
 * Gson target for a JSON body whose "shipping_methods" array becomes a list of ShippingMethod.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class ShippingResponse {

  /**
   * Null when the key is absent from the response.
   */
  @SerializedName(value = "shipping_methods") public ArrayList<ShippingMethod> shippingMethods;
}
