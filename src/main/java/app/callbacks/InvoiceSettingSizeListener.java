/*
 * Takes the two values chosen in an expiry picker and shows them as one label, built by a helper,
 * in the invoice setting screen's expiry text. Cancelling leaves the text unchanged.
 */
package app.callbacks;

import com.evredex.android.activities.MyInvoiceSettingActivity;

import app.listeners.ExpireCallback;

import java.util.Objects;

public final class InvoiceSettingSizeListener implements ExpireCallback {
    public final MyInvoiceSettingActivity activity;

    public InvoiceSettingSizeListener(MyInvoiceSettingActivity myInvoiceSettingActivity) {
        this.activity = myInvoiceSettingActivity;
    }

    @Override
    public void requestRenewal(int firstValue, int secondValue) {
        MyInvoiceSettingActivity myInvoiceSettingActivity = this.activity;
        Objects.requireNonNull(myInvoiceSettingActivity);
        // Both values go to the helper in the order they were received.
        String formatted = com.bumptech.glide.g_2.formatDayHourLabel(firstValue, secondValue);
        myInvoiceSettingActivity.expireDateText.setText(formatted);
    }

    @Override
    public void onCancel() {
    }
}
