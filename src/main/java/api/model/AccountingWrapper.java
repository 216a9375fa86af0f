/*
 * Gson envelope whose accounting key holds a sale summary, read through a Lombok getter.
 */
package api.model;

import com.google.gson.annotations.SerializedName;

import app.model2.SaleSummary;

import lombok.Getter;

@Getter
public final class AccountingWrapper {

    @SerializedName("accounting")
    private SaleSummary accounting;
}
