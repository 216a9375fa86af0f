package api.model;

import com.google.gson.annotations.SerializedName;

import app.model2.UserAccount;

/**
 * Reply of the settings calls (payment, SMS, shop and invoice settings): the user with its
 * settings.
 */
public final class CashPaymentResponse {

    @SerializedName("user")
    private UserAccount user;

    public UserAccount getUser() {
        return user;
    }

    public UserAccount getUserAccount() {
        return user;
    }
}
