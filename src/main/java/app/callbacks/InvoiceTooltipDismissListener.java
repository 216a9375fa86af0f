/*
 * When the invoice setting tooltip is dismissed, saves the key tooltip-my-invoice-setting through
 * the activity's tooltip helper.
 */
package app.callbacks;

import app.ui2.BaseTooltipView;
import com.evredex.android.activities.MyInvoiceSettingActivity;

public final class InvoiceTooltipDismissListener implements BaseTooltipView.DismissListener {
    public final MyInvoiceSettingActivity activity;

    public InvoiceTooltipDismissListener(MyInvoiceSettingActivity myInvoiceSettingActivity) {
        this.activity = myInvoiceSettingActivity;
    }

    @Override
    public void onDismiss() {
        this.activity.tooltipHelper.saveValue("tooltip-my-invoice-setting");
    }
}
