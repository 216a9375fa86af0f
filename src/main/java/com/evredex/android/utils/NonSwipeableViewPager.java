package com.evredex.android.utils;

public class NonSwipeableViewPager extends androidx.viewpager.widget.ViewPager {
    public NonSwipeableViewPager(final android.content.Context context, final android.util.AttributeSet attrs) {
        super(context, attrs);

        // replace the pager's internal scroller with one of fixed duration
        try {
            // The field is looked up by the name "mScroller". If the lookup or assignment fails, the error
            // is only printed and the default scroller stays in place.
            final var scroller = androidx.viewpager.widget.ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            scroller.set(this, new FixedDurationScroller(getContext()));
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    // swipe to sides intercept
    @Override
    public final boolean onInterceptTouchEvent(final android.view.MotionEvent event) {
        // Never intercepting or handling touches means pages change only through code, never by
        // swiping.
        return false;
    }

    // swipe to sides
    @Override
    public final boolean onTouchEvent(android.view.MotionEvent event) {
        return false;
    }

    public final class FixedDurationScroller extends android.widget.Scroller {
        public FixedDurationScroller(final android.content.Context context) {
            super (context, new android.view.animation.DecelerateInterpolator());
        }

        @Override
        public final void startScroll(final int startX, final int startY, final int dx, final int dy, final int duration) {
            // The requested duration is ignored, so every page scroll takes 350 ms.
            super.startScroll(startX, startY, dx, dy, 350);
        }
    }
}
