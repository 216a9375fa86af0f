/*
 * Forwards a remove action from the attachment list to the ticket replies screen's reply manager,
 * which drops the attachment at that position.
 */
package app.callbacks;

import app.adapters.FileAttachAdapter;
import com.evredex.android.activities.TicketRepliesActivity;

public final class TicketRepliesSelectionListener implements FileAttachAdapter.FileDeleteListener {
    public final TicketRepliesActivity activity;

    public TicketRepliesSelectionListener(TicketRepliesActivity ticketRepliesActivity) {
        this.activity = ticketRepliesActivity;
    }

    @Override
    public void onItemRemove(int position) {
        this.activity.replyManager.removeAttachment(position);
    }
}
