/*
 * On dismissal, stores the SMS settings tooltip key through the activity's tooltip helper. The key
 * identifies whose dismissal is saved, so keep it unchanged.
 */
package app.callbacks;

import com.evredex.android.activities.SmsActivity;

import app.ui2.BaseTooltipView;

// Persists that the SMS settings tooltip has been dismissed.
public final class SmsTooltipDismissListener implements BaseTooltipView.DismissListener {
    public final SmsActivity activity;

    public SmsTooltipDismissListener(SmsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.tooltipHelper.saveValue("tooltip-sms-setting");
    }
}
