package api.model;

import com.google.gson.annotations.SerializedName;

import app.model2.Invoice;

import java.util.List;

import lombok.Getter;

/**
 * One page of invoices; end is true on the last page.
 */
public final class InvoiceListResponse {

    @Getter
    @SerializedName("invoices")
    private List<Invoice> invoices;

    @SerializedName("end")
    private boolean end;

    public boolean hasMore() {
        return !end;
    }
}
