/*
 * Drag handling for a RecyclerView through ItemTouchHelper: items may be dragged up, down, left or
 * right but never swiped, and each step is reported to an ItemTouchListener. Moves go to
 * onItemMoved with adapter positions, and selection changes go to onDragStarted or onSwipeStarted.
 * When an interaction ends, the view's elevation and translation are reset before onClearedView is
 * called.
 */
package app.ui2;

import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.evredex.android.R;

import androidx.core.view.ViewCompat;

public final class ItemTouchCallback extends ItemTouchHelper.Callback {
    public final ItemTouchListener listener;

    // The largest auto-scroll step in pixels, read from resources on first use.
    private static int a = -1;

    public ItemTouchCallback(ItemTouchListener itemTouchListener) {
        this.listener = itemTouchListener;
    }

    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        View view = viewHolder.itemView;
        // The elevation saved under this tag is restored only when the tag holds a Float. The tag
        // and offsets are then cleared, so a recycled view is not left raised or shifted.
        Object tag = view.getTag(R.id.item_touch_helper_previous_elevation);
        if (tag instanceof Float) {
            float floatValue = ((Float) tag).floatValue();
            ViewCompat.setElevation(view, floatValue);
        }
        view.setTag(R.id.item_touch_helper_previous_elevation, null);
        view.setTranslationX(0.0f);
        view.setTranslationY(0.0f);
        this.listener.onClearedView();
    }

    // Scales the auto-scroll speed by how far the item is out of bounds and how long it has been.
    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public final int interpolateOutOfBoundsScroll(RecyclerView recyclerView, int i, int i2, int totalSize, long j) {
        // onItemSwiped fires each time auto-scroll is computed for an out-of-bounds drag.
        this.listener.onItemSwiped();
        if (a == -1) {
            a = recyclerView.getResources().getDimensionPixelSize(R.dimen.item_touch_helper_max_drag_scroll_per_frame);
        }
        int maxScroll = a;
        int direction = (int) Math.signum(i2);
        float timeRatio = 1.0f;
        // Example with maxScroll 20, view size 100 and 50 px out of bounds after 1000 ms.
        // outOfBounds = 0.5 - 1 = -0.5, so scroll = (1 - 0.03125) * 20 = 19. Then timeRatio = 0.5,
        // so result = 0.03125 * 19, which truncates to 0.
        float outOfBounds = Math.min(1.0f, Math.abs(i2) * 1.0f / i) - 1.0f;
        int scroll = (int) ((outOfBounds * outOfBounds * outOfBounds * outOfBounds * outOfBounds + 1.0f) * (direction * maxScroll));
        if (j <= 2000L) {
            timeRatio = j / 2000.0f;
        }
        int result = (int) (timeRatio * timeRatio * timeRatio * timeRatio * timeRatio * scroll);
        // A zero result becomes 1 or -1 according to the sign of i2, with an i2 of 0 giving -1.
        // From 2000 ms on, the time factor stays at 1.
        return result == 0 ? i2 > 0 ? 1 : -1 : result;
    }

    // Items are dragged in any direction; nothing is swiped.
    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returning true accepts every move; the listener must reorder its own data, since only
        // the two adapter positions are passed on.
        this.listener.onItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public final void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // ACTION_STATE_IDLE, which comes when the item is released, reports nothing here.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            this.listener.onDragStarted();
        } else if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            this.listener.onSwipeStarted();
        }
    }

    /**
     * onItemMoved receives the source position first and the target position second.
     */
    public interface ItemTouchListener {
        void onClearedView();

        void onDragStarted();

        void onItemMoved(int i, int i2);

        void onItemSwiped();

        void onSwipeStarted();
    }
}
