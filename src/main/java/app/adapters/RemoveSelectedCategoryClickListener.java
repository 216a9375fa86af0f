/*
 * Removes one category from a SelectedCategoryAdapter's list when its delete icon is tapped, then
 * notifies the adapter of the removal and of the rows that shifted after it.
 */
package app.adapters;

import android.view.View;

import app.model2.ProductCategory;

public final class RemoveSelectedCategoryClickListener implements View.OnClickListener{
    public final SelectedCategoryAdapter adapter;
    public final int position;
    private final ProductCategory item;

    public RemoveSelectedCategoryClickListener(SelectedCategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
        // Holding the item instead of relying on position lets a tap find the right entry after
        // earlier deletions. If the item is already gone, onClick does nothing. indexOf compares
        // with equals, so when duplicates exist the first equal entry is removed.
        this.item = adapter.categories.get(position);
    }

    @Override
    public void onClick(View view) {
        // Removes the item captured when this row was bound, at its current index.
        int current = adapter.categories.indexOf(item);
        if (current < 0) {
            return;
        }
        adapter.categories.remove(current);
        adapter.notifyItemRemoved(current);
        adapter.notifyItemRangeChanged(current, adapter.categories.size());
    }
}
