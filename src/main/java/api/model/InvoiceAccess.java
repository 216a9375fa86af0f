/*
 * Reply that tells whether an invoice can be added, together with a user account.
 */
package api.model;

import com.google.gson.annotations.SerializedName;

import app.model2.UserAccount;

import lombok.Getter;

@Getter
public final class InvoiceAccess {

    @SerializedName("can_add_invoice")
    private boolean canAddInvoice;

    @SerializedName("user")
    private UserAccount user;
}
