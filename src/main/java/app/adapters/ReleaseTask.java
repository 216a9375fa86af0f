/*
 * A Runnable that tells a ProductModelFormAdapter's ModelActionListener that removal was
 * requested, holding the row holder and the variant it was created for. run calls
 * onRemoveRequested with no arguments.
 */
package app.adapters;

import app.model2.ProductVariant;

public final class ReleaseTask implements Runnable {
    public final ProductModelFormAdapter owner;
    public final ProductModelFormAdapter.ModelViewHolder item;
    public final ProductVariant callback;

    public ReleaseTask(ProductModelFormAdapter owner, ProductModelFormAdapter.ModelViewHolder item, ProductVariant callback) {
        this.owner = owner;
        this.item = item;
        this.callback = callback;
    }

    @Override
    public void run() {

        // The listener is read from the owner when run executes, so it must be set by then.
        ProductModelFormAdapter.ModelActionListener listener = owner.listener;
        ProductModelFormAdapter.ModelViewHolder holder = item;
        holder.getAdapterPosition();
        listener.onRemoveRequested();

    }
}
