/*
 * Runnable that smooth-scrolls the product form's scroll view to an absolute position given at
 * construction.
 */
package app.callbacks;

import androidx.core.widget.NestedScrollView;

import com.evredex.android.activities.BaseAddOrEditProductActivity;

public final class ScrollToYRunnable implements Runnable {
    public final BaseAddOrEditProductActivity activity;
    public final int scrollY;

    public ScrollToYRunnable(BaseAddOrEditProductActivity activity, int scrollY) {
        this.activity = activity;
        this.scrollY = scrollY;
    }

    @Override
    public void run() {
        // Scrolls by the offset that brings the view to (0, scrollY).
        activity.scrollView.smoothScrollBy(
                0 - activity.scrollView.getScrollX(),
                scrollY - activity.scrollView.getScrollY(),
                250
        );
    }
}
