/*
 * Relays a tap on an uploaded image to the adapter's ImageUploadListener as onRemove, using the
 * position captured at bind time. The stored attachment is not used in the callback.
 */
package app.adapters;

import android.view.View;

import app.model2.Attachment;

public final class ImageClickListener implements View.OnClickListener {
    public final ImageUploadAdapter adapter;
    public final Attachment item;
    public final int position;

    public ImageClickListener(ImageUploadAdapter adapter, Attachment item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        final ImageUploadAdapter adapter = this.adapter;
        final int position = this.position;
        // The adapter's listener must be non-null, since it is dereferenced directly.
        adapter.listener.onRemove(position);
    }
}
