/*
 * Forwards a delete event from the file attachment list to the add-ticket screen's uploader, which
 * removes the attachment at that list position.
 */
package app.callbacks;

import app.adapters.FileAttachAdapter;
import com.evredex.android.activities.AddTicketActivity;

public final class AddTicketSelectionListener implements FileAttachAdapter.FileDeleteListener {
    public final AddTicketActivity activity;

    public AddTicketSelectionListener(AddTicketActivity addTicketActivity) {
        this.activity = addTicketActivity;
    }

    @Override
    public void onItemRemove(int position) {
        this.activity.ticketController.removeAttachment(position);
    }
}
