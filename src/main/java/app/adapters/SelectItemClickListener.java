/*
 * Reports a tapped image to the ProductImageClickCallback held as the image adapter's listener. It
 * sends the position captured when the listener was made, so that is the row's index at bind time.
 */
package app.adapters;

import android.view.View;

import app.callbacks.ProductImageClickCallback;
import app.model2.Attachment;

public final class SelectItemClickListener implements View.OnClickListener {
    public final ImageListAdapter owner;
    public final Attachment item;
    public final int position;

    public SelectItemClickListener(ImageListAdapter owner, Attachment item, int position) {
        this.owner = owner;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ImageListAdapter.UploadImageListener listener = owner.listener;
        ((ProductImageClickCallback) listener).onImageClick(item, position);
    }
}
