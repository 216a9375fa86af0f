package app.ui2;

/**
 * Rebinds the attachment rows after the list changed, so each row shows its new position.
 */
public final class ListRefreshRunnable implements Runnable {
    public final TicketAttachmentUploader owner;

    public ListRefreshRunnable(TicketAttachmentUploader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.recyclerView.getAdapter().notifyDataSetChanged();
    }
}
