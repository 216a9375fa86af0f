/*
 * Swaps two list entries and notifies the RecyclerView's adapter of the move; nothing happens when
 * the view or its adapter is null.
 */
package app.ui2;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;

public final class ListSwapper {
    public static void swapItems(RecyclerView recyclerView, ArrayList<?> arrayList, int i, int i2) {
        if ((recyclerView == null || recyclerView.getAdapter() == null ? 0 : 1) == 0) {
            return;
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // The list, which must be the one the adapter shows, is swapped before notifyItemMoved.
        // Positions that are out of range throw IndexOutOfBoundsException.
        Collections.swap(arrayList, i, i2);
        adapter.notifyItemMoved(i, i2);
    }
}
