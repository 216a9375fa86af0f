/*
 * Handles a tap on a SelectedProductsAdapter row by asking the hosting
 * BaseAddOrEditProductActivity to open its image upload screen. The activity is reached through
 * the adapter's listener, which must be a ProductCallbackTwo or the cast throws
 * ClassCastException.
 */
package app.adapters;

import android.view.View;

import com.evredex.android.activities.BaseAddOrEditProductActivity;

import app.callbacks.ProductCallbackTwo;
import app.model2.Attachment;

public final class SaveProductClickListener implements View.OnClickListener {
    public final SelectedProductsAdapter owner;
    public final SelectedProductsAdapter.SelectedProductViewHolder viewHolder;

    public SaveProductClickListener(SelectedProductsAdapter owner, Attachment attachment, SelectedProductsAdapter.SelectedProductViewHolder viewHolder) {
        this.owner = owner;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        SelectedProductsAdapter.SelectedProductsListener listener = owner.listener;
        viewHolder.getAdapterPosition();
        BaseAddOrEditProductActivity activity = ((ProductCallbackTwo) listener).activity;
        activity.openUploadImages();
    }
}
