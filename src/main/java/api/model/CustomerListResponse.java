/*
 * Gson reply holding a list of customer accounts and the end flag sent with it, which reads false
 * when the key is missing.
 */
package api.model;

import com.google.gson.annotations.SerializedName;

import app.model2.UserAccount;

import java.util.List;

import lombok.Getter;

@Getter
public final class CustomerListResponse {

    @SerializedName("customers")
    private List<UserAccount> customers;

    @SerializedName("end")
    private boolean end;
}
