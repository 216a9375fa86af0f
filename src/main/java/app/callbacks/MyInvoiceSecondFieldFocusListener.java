/*
 * Locks and unlocks packingCostInput by focus. On gain it becomes focusable in touch mode, which
 * in Android also makes it focusable, and the keyboard is shown for it. On loss touch focus is
 * turned off, the keyboard hidden and focusability cleared last.
 */
package app.callbacks;

import com.evredex.android.activities.MyInvoiceSettingActivity;

import app.ui2.AppUtils;

public final class MyInvoiceSecondFieldFocusListener implements AppUtils.FocusCallback {
    public final MyInvoiceSettingActivity activity;

    public MyInvoiceSecondFieldFocusListener(MyInvoiceSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusLost() {
        activity.packingCostInput.setFocusableInTouchMode(false);

        AppUtils.hideKeyboard(this.activity);
        activity.packingCostInput.setFocusable(false);
    }

    @Override
    public void onFocusGained() {
        activity.packingCostInput.setFocusableInTouchMode(true);
        AppUtils.showKeyboard(activity.packingCostInput, this.activity);

    }
}
