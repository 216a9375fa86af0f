/*
 * Smooth-scrolls the report's scroll view back to its origin. For example, at scrollY 300 and
 * scrollX 0 it calls smoothScrollBy(0, -300).
 */
package app.ui;

import androidx.core.widget.NestedScrollView;

public final class ScrollToTopRunnable implements Runnable {
    private final AccountingReportFragment fragment;

    public ScrollToTopRunnable(AccountingReportFragment accountingReportFragment) {
        this.fragment = accountingReportFragment;
    }

    @Override
    public void run() {
        NestedScrollView nestedScroll = fragment.nestedScrollView;
        int mX = 0 - nestedScroll.getScrollX();
        int mY = 0 - nestedScroll.getScrollY();
        nestedScroll.smoothScrollBy(mX, mY);
    }
}
