/*
 * Applies an accepted coupon to the purchase screen. On success it shows the final price, the old
 * price, both titles and the discount icon from the reply. It then locks the coupon field, hides
 * the submit button and colours the coupon and discount texts green. Finally it sets
 * couponApplied, which SubmitBuyCouponCallback reads. A failure marks the coupon input with an
 * error background and shows the message, while an error only hides loading.
 */
package app.callbacks;

import android.view.View;

import api.model.CouponApplyResponse;
import app.listeners.ProductCallback;
import app.ui2.AppUtils;
import com.evredex.android.R;
import com.evredex.android.activities.SubmitBuyActivity;

import java.util.Objects;

public final class SubmitBuyOrderCallback implements ProductCallback {

    public final SubmitBuyActivity activity;

    public SubmitBuyOrderCallback(SubmitBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        CouponApplyResponse submitOrderResponse = (CouponApplyResponse) data;
        SubmitBuyActivity activity = this.activity;
        Objects.requireNonNull(activity);
        String discountIcon = submitOrderResponse.getDiscountIcon();
        String finalPriceTitle = submitOrderResponse.getFinalPriceTitle();
        String finalOldPrice = submitOrderResponse.getFinalOldPrice();
        String finalPrice = submitOrderResponse.getFinalPrice();
        String discountTitle = submitOrderResponse.getDiscountTitle();

        AppUtils.setTextOrHide(activity.finalPriceText, finalPrice);
        AppUtils.setTextOrHide(activity.discountTitleText, discountTitle);
        AppUtils.setTextOrHide(activity.finalOldPriceText, finalOldPrice);
        AppUtils.setTextOrHide(activity.finalPriceTitleText, finalPriceTitle);

        activity.loadDiscountIcon(discountIcon);
        activity.oldFinalPriceFrame.setVisibility(View.VISIBLE);
        activity.discountButtonText.setVisibility(View.GONE);
        // Disabling both the layout and the input prevents the coupon from being edited after it
        // has been applied.
        activity.couponLayout.setEnabled(false);
        activity.couponInput.setEnabled(false);
        activity.submitCouponButton.setVisibility(View.GONE);
        activity.couponInput.setTextColor(AppUtils.getColor(R.color.colorTypicalGreen));
        activity.discountTitleText.setTextColor(AppUtils.getColor(R.color.colorTypicalGreen));
        // Set before loading is hidden, so the next coupon check already sees the applied state.
        activity.couponApplied = true;
        SubmitBuyActivity.hideLoading(activity);
    }

    @Override
    public void onFailure(String errorMessage) {
        SubmitBuyActivity.hideLoading(activity);
        SubmitBuyActivity activity = this.activity;
        // Only the background and the error text change; the input stays enabled so the user can
        // correct the code.
        activity.couponInputLayout.setBackgroundResource(R.drawable.round_input_error_r10);
        activity.errorText.setVisibility(View.VISIBLE);
        // The server's message replaces any earlier error text.
        activity.errorText.setText(errorMessage);
    }

    @Override
    public void onError(String errorCode) {
        SubmitBuyActivity.hideLoading(activity);
    }
}
