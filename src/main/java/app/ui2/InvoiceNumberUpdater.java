/*
 * Numbers the rows of the uploader's list that are currently attached as child views, writing each
 * row's position into its count label.
 */
package app.ui2;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.FileAttachAdapter;

public final class InvoiceNumberUpdater implements Runnable {
    public final TicketAttachmentUploader host;

    @Override
    public final void run() {
        // Numbers the visible rows starting at 1
        int index = 0;
        while (index < host.recyclerView.getChildCount()) {
            RecyclerView recyclerView = host.recyclerView;
            TextView countText = ((FileAttachAdapter.FileViewHolder) recyclerView.getChildViewHolder(recyclerView.getChildAt(index))).fileCountText;
            // Incrementing before setText makes the labels start at 1, so the first child shows
            // "1" and the third shows "3".
            index++;
            countText.setText("" + index);
        }
    }

    public InvoiceNumberUpdater(TicketAttachmentUploader uploader) {
        host = uploader;
    }
}
