package api.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of incrementStock: the model's new stock and whether its stock is tracked.
 */
public final class PaymentResult {

    @SerializedName("stock")
    private double stock;

    @SerializedName("is_limited")
    private boolean limited;

    public double getStock() {
        return stock;
    }

    public boolean isLimited() {
        return limited;
    }
}
