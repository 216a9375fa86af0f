/*
 * Passes drag events from the item touch callback to a sortable list. Each move swaps the two
 * positions in the shared list through ListSwapper. When the dragged view is cleared, every row is
 * rebound so the rows show their new order. Swipe and drag-start events are ignored.
 */
package app.callbacks;

import androidx.recyclerview.widget.RecyclerView;

import app.ui2.ItemTouchCallback;
import app.ui2.ListSwapper;

import java.util.ArrayList;

public final class FaqSortAdapterListener implements ItemTouchCallback.ItemTouchListener {
    public final ChangeSortActivity activity;
    public final RecyclerView.Adapter adapter;
    public final ArrayList list;

    public FaqSortAdapterListener(ChangeSortActivity changeSortActivity, ArrayList arrayList, RecyclerView.Adapter adapter) {
        this.activity = changeSortActivity;
        this.list = arrayList;
        this.adapter = adapter;
    }

    @Override
    public void onItemSwiped() {
    }

    @Override
    public void onSwipeStarted() {
    }

    @Override
    public void onDragStarted() {
    }

    @Override
    public void onClearedView() {
        RecyclerView.Adapter adapter = this.adapter;
        // The range starts at 0 and covers getItemCount() rows; with 5 items it notifies positions
        // 0 to 4.
        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
    }

    @Override
    public void onItemMoved(int fromPosition, int toPosition) {
        ListSwapper.swapItems(this.activity.recyclerView, this.list, fromPosition, toPosition);
    }
}
