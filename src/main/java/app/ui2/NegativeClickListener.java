/*
 * When the attached view is clicked, sends the invoice link through the owning SendSmsSection with
 * false as the flag.
 */
package app.ui2;

import android.view.View;
import android.view.View.OnClickListener;

public final class NegativeClickListener implements OnClickListener {
    public final SendSmsSection owner;

    public NegativeClickListener(SendSmsSection sendSmsSection) {
        owner = sendSmsSection;
    }

    @Override
    public void onClick(View v) {
        owner.sendInvoiceLink(false);
    }
}
