package app.adapters;

import android.view.View;

import app.model2.Attachment;

/**
 * Asks the adapter's listener to remove an attachment row. The position is read from the holder
 * when the tap happens.
 */
public final class FileDeleteClickListener implements View.OnClickListener {
    public final FileAttachAdapter adapter;
    public final Attachment item;
    public final FileAttachAdapter.FileViewHolder holder;

    public FileDeleteClickListener(FileAttachAdapter adapter, Attachment item, FileAttachAdapter.FileViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Attachments marked selected ignore the tap, so no removal is requested for them.
        if (!item.selected) {
            adapter.itemListener.onItemRemove(holder.getAdapterPosition());
        }
    }
}
