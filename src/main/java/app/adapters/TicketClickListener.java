/*
 * Opens the replies screen for the tapped ticket through IntentFactory.openTicketReplies.
 */
package app.adapters;

import android.view.View;

import app.callbacks.TicketDialogListener;
import app.model2.Ticket;
import app.ui2.IntentFactory;

public final class TicketClickListener implements View.OnClickListener {
    public final TicketAdapter owner;
    public final Ticket ticket;

    public TicketClickListener(TicketAdapter owner, Ticket ticket) {
        this.owner = owner;
        this.ticket = ticket;
    }

    @Override
    public void onClick(View v) {
        final TicketAdapter adapter = this.owner;
        final TicketAdapter.TicketListener listener = adapter.listener;
        final Ticket ticket = this.ticket;
        // The adapter's listener must be a TicketDialogListener. The context for the call comes
        // from the instance field of that listener's activity.
        IntentFactory.openTicketReplies(((TicketDialogListener) listener).activity.instance, ticket);
    }
}
