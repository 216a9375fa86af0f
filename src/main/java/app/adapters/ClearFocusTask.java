/*
 * A Runnable that clears focus from the quantity editor of each row in an ItemInputAdapter,
 * looking each row up through holderAt by index.
 */
package app.adapters;

public final class ClearFocusTask implements Runnable {
    public final ItemInputAdapter adapter;

    public ClearFocusTask(ItemInputAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        int index = 0;
        // holderAt reads the RecyclerView child at the same index, so the loop expects one
        // attached child for each item.
        while (index < adapter.items.size()) {
            ItemInputAdapter.InvoiceViewHolder view = adapter.holderAt(index);
            view.productEditor.countEdit.clearFocus();
            index++;
        }
    }
}
