package app.adapters;

import app.model2.ProductVariant;

public final class ReleaseTask implements Runnable {
    public final ProductModelAdapter2 owner;
    public final ProductModelAdapter2.ModelViewHolder item;
    public final ProductVariant callback;

    public ReleaseTask(ProductModelAdapter2 owner, ProductModelAdapter2.ModelViewHolder item, ProductVariant callback) {
        this.owner = owner;
        this.item = item;
        this.callback = callback;
    }

    @Override
    public void run() {

        // The listener is read when the task runs, not when it is built, so it must be non-null at
        // run time.
        ProductModelAdapter2.ModelActionListener listener = owner.listener;
        ProductModelAdapter2.ModelViewHolder holder = item;
        holder.getAdapterPosition();
        listener.onRemoveRequested();

    }
}
