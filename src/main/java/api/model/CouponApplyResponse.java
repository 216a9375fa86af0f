package api.model;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * Reply of coupon/apply: the price texts shown after a coupon is applied.
 */
@Getter
public final class CouponApplyResponse {

    @SerializedName("discount_icon")
    private String discountIcon;

    @SerializedName("discount_title")
    private String discountTitle;

    @SerializedName("final_old_price")
    private String finalOldPrice;

    @SerializedName("final_price")
    private String finalPrice;

    @SerializedName("price_final_title")
    private String finalPriceTitle;
}
