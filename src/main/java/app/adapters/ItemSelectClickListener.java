/*
 * Passes a tapped image and its position to the ProductImageClickCallback behind the image
 * adapter's listener. The position is fixed when the listener is built at bind time; it is not
 * read from a holder on click.
 */
package app.adapters;

import android.view.View;

import app.callbacks.ProductImageClickCallback;
import app.model2.Attachment;

public final class ItemSelectClickListener implements View.OnClickListener {
    public final ImageListAdapter owner;
    public final Attachment item;
    public final int position;

    public ItemSelectClickListener(ImageListAdapter owner, Attachment item, int position) {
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
