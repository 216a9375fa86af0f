/*
 * Links drag and swipe gestures on the product image list to the image adapter. A swipe puts the
 * adapter into selection mode, and a drag refreshes the cover state of every visible row. A move
 * swaps items in both the list and its backing data. When the gesture clears, selection mode ends
 * and a scroll-to-start task is posted.
 */
package app.callbacks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ImageListAdapter;
import app.adapters.ScrollToStartTask;
import app.ui2.ItemTouchCallback;
import app.ui2.ListSwapper;
import com.evredex.android.activities.UploadProductImagesActivity;

import java.util.Objects;

public final class UploadProductImagesCallback implements ItemTouchCallback.ItemTouchListener {
    public final UploadProductImagesActivity activity;

    public UploadProductImagesCallback(UploadProductImagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSwipeStarted() {
        activity.imageAdapter.enterSelectionMode(activity.imageList);
    }

    @Override
    public void onDragStarted() {
        final UploadProductImagesActivity activity = this.activity;
        Objects.requireNonNull(activity.imageAdapter);
        RecyclerView rv = activity.imageList;
        // Only the rows currently attached to the RecyclerView are visited, not every item in the
        // adapter.
        int n = rv.getChildCount();
        for (int i = 0; i < n; i++) {
            View view = rv.getChildAt(i);
            // The cast expects every attached child to use ImageListAdapter's
            // UploadImageViewHolder; any other holder type throws a ClassCastException.
            ImageListAdapter.UploadImageViewHolder holder = (ImageListAdapter.UploadImageViewHolder) rv.getChildViewHolder(view);
            activity.imageAdapter.updateCoverState(holder);
        }
    }

    @Override
    public void onItemSwiped() {
        activity.imageAdapter.enterSelectionMode(activity.imageList);
    }

    @Override
    public void onItemMoved(int fromPosition, int toPosition) {
        // Both positions are adapter indices; the swap applies to the view list and to the images
        // data together.
        ListSwapper.swapItems(activity.imageList, activity.images, fromPosition, toPosition);
    }

    @Override
    public void onClearedView() {
        ImageListAdapter imageAdapter = activity.imageAdapter;
        // Cleared before the task is posted, so the scroll runs with selection mode already off.
        imageAdapter.selectionMode = false;
        // Posting delays the scroll until the current gesture handling has returned on the UI
        // thread.
        imageAdapter.recyclerView.post(new ScrollToStartTask(imageAdapter));
    }
}
