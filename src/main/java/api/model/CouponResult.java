/*
 * Coupon check reply holding a validity flag, a URL and a show-dialog flag, each filled by Gson
 * from its JSON key.
 */
package api.model;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

public final class CouponResult {

    @Getter
    @SerializedName("valid_coupon")
    private boolean validCoupon;

    @Getter
    @SerializedName("url")
    private String url;

    @SerializedName("show_dialog")
    private boolean showDialog;
}
