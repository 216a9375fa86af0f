/*
 * When the attached view is clicked, sends the invoice link through the owning SendSmsSection with
 * true as the flag.
 */
package app.ui2;

import android.view.View;
import android.view.View.OnClickListener;

public final class PositiveClickListener implements OnClickListener {
    public final SendSmsSection owner;

    public PositiveClickListener(SendSmsSection sendSmsSection) {
        owner = sendSmsSection;
    }

    @Override
    public void onClick(View v) {
        owner.sendInvoiceLink(true);
    }
}
