/*
 * Switches sendingCostInput between editable and locked. Gaining focus makes it focusable in touch
 * mode, which in Android also makes it focusable, and shows the keyboard for it. Losing focus
 * turns touch focus off, hides the keyboard and clears focusability last.
 */
package app.callbacks;

import com.evredex.android.activities.MyInvoiceSettingActivity;

import app.ui2.AppUtils;

public final class MyInvoiceFieldFocusListener implements AppUtils.FocusCallback {
    public final MyInvoiceSettingActivity activity;

    public MyInvoiceFieldFocusListener(MyInvoiceSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusLost() {
        activity.sendingCostInput.setFocusableInTouchMode(false);

        AppUtils.hideKeyboard(this.activity);
        activity.sendingCostInput.setFocusable(false);
    }

    @Override
    public void onFocusGained() {
        activity.sendingCostInput.setFocusableInTouchMode(true);
        AppUtils.showKeyboard(activity.sendingCostInput, this.activity);
    }
}
