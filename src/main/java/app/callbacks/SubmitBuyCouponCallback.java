/*
 * Handles the result of checking a coupon on the purchase screen. Loading is hidden first. A valid
 * coupon shows a success message unless couponApplied is already set. An invalid coupon shows an
 * error only if androidx.appcompat.widget.b0_2.g gives a positive value for the coupon input. The
 * reply's getUrl text is then shown as a notice unless androidx.fragment.app.r0_2.g() returns
 * true. Failures and errors only hide loading.
 */
package app.callbacks;

import api.model.CouponResult;
import app.listeners.ProductCallback;
import app.ui2.AppUtils;
import com.evredex.android.R;
import com.evredex.android.activities.SubmitBuyActivity;

import java.util.Objects;

public final class SubmitBuyCouponCallback implements ProductCallback {

    public final SubmitBuyActivity activity;

    public SubmitBuyCouponCallback(SubmitBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        CouponResult couponResult = (CouponResult) data;
        SubmitBuyActivity.hideLoading(this.activity);
        SubmitBuyActivity activity = this.activity;
        Objects.requireNonNull(activity);
        String finalPrice = couponResult.getUrl();
        boolean hasCouponText = androidx.appcompat.widget.b0_2.g(activity.couponInput) > 0;
        if (couponResult.isValidCoupon()) {
            // couponApplied is set by SubmitBuyOrderCallback, so a coupon that has already been
            // applied produces no repeated success message.
            if (!activity.couponApplied) {
                AppUtils.showMessage(AppUtils.getString(R.string.couponCodeValid), activity.currentActivity);
            }
        } else if (hasCouponText) {
            AppUtils.showMessage(AppUtils.getString(R.string.couponCodeInvalid), activity.currentActivity);
        }
        if (!androidx.fragment.app.r0_2.g()) {
            AppUtils.showNotice(finalPrice, activity.currentActivity);
        }
    }

    @Override
    public void onFailure(String errorMessage) {
        SubmitBuyActivity.hideLoading(activity);
    }

    @Override
    public void onError(String errorCode) {
        SubmitBuyActivity.hideLoading(activity);
    }
}
