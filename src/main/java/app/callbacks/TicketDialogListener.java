/*
 * Holds the ticket screen for the ticket adapter's listener interface; it declares no methods.
 */
package app.callbacks;

import com.evredex.android.activities.TicketActivity;

import app.adapters.TicketAdapter;

public final class TicketDialogListener implements TicketAdapter.TicketListener {
    public final TicketActivity activity;

    public TicketDialogListener(TicketActivity activity) {
        this.activity = activity;
    }

}
