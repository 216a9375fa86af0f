/*
 * Reply pairing the list of payment methods with a user account, both filled by Gson and read
 * through Lombok getters.
 */
package api.model;

import com.google.gson.annotations.SerializedName;

import app.model2.PaymentMethod;
import app.model2.UserAccount;

import java.util.List;

import lombok.Getter;

@Getter
public final class PaymentMethodsResponse {

    @SerializedName("payment_methods")
    private List<PaymentMethod> paymentMethods;

    @SerializedName("user")
    private UserAccount user;
}
