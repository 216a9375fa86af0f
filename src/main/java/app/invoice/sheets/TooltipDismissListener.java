/*
 * When the expire-invoice tooltip is dismissed, saves its key through the sheet's
 * TooltipViewHolder. The key must match the one ExpireInvoiceSheet looks up.
 */
package app.invoice.sheets;

import app.ui2.BaseTooltipView;

public final class TooltipDismissListener implements BaseTooltipView.DismissListener {
    public final ExpireInvoiceSheet sheet;

    public TooltipDismissListener(ExpireInvoiceSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onDismiss() {
        sheet.tooltipHelper.saveValue("tooltip-expire-invoice-time");
    }

}
