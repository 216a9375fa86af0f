/*
 * Checkbox toggle for the cash payment screen that keeps the displayed state and the activity's
 * isCashOnDeliveryEnabled flag in step. enable and disable each set the checkbox state first and
 * then copy the same value into the flag.
 */
package app.callbacks;

import android.view.View;

import app.ui2.ToggleCheckBoxes;
import com.evredex.android.activities.CashPaymentActivity;

public final class CashPaymentToggle extends ToggleCheckBoxes {
    public final CashPaymentActivity activity;

    public CashPaymentToggle(CashPaymentActivity cashPaymentActivity, androidx.fragment.app.FragmentActivity fragment, View view) {
        super(fragment, view);
        this.activity = cashPaymentActivity;
    }

    @Override
    public void enable() {
        setEnabledState(true);
        this.activity.isCashOnDeliveryEnabled = true;
    }

    @Override
    public void disable() {
        setEnabledState(false);
        this.activity.isCashOnDeliveryEnabled = false;
    }
}
