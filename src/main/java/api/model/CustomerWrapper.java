/*
 * Gson envelope holding one customer account under the customer key.
 */
package api.model;

import com.google.gson.annotations.SerializedName;

import app.model2.UserAccount;

public final class CustomerWrapper {

    @SerializedName("customer")
     private UserAccount customer;
}
