// A small stand-in for com.smarteist.autoimageslider (the autoimageslider library, which no
// registry serves), written for this project from the calls the app makes.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

/** A pager of slides with a row of dots marking the current one; it can turn pages by itself. */
public class SliderView extends FrameLayout {

    private static final long CYCLE_MS = 2000;

    private final ViewPager pager;
    private final Indicator indicator;
    private SliderViewAdapter<?> adapter;
    private boolean autoCycle = true;
    private boolean infinite = true;
    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            int count = adapter == null ? 0 : adapter.getCount();
            int next = pager.getCurrentItem() + 1;
            if (count > 1 && (next < count || infinite)) {
                pager.setCurrentItem(next % count, true);
            }
            if (autoCycle) {
                postDelayed(this, CYCLE_MS);
            }
        }
    };

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new Indicator(context);
        addView(indicator, new LayoutParams(LayoutParams.MATCH_PARENT, dp(24), Gravity.BOTTOM));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.invalidate();
            }
        });
    }

    private int dp(float value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public void setSliderAdapter(SliderViewAdapter<?> adapter) {
        this.adapter = adapter;
        pager.setAdapter(adapter);
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                indicator.invalidate();
            }
        });
        setAutoCycle(autoCycle);
    }

    public void setAutoCycle(boolean autoCycle) {
        this.autoCycle = autoCycle;
        removeCallbacks(cycle);
        if (autoCycle) {
            postDelayed(cycle, CYCLE_MS);
        }
    }

    /** With the infinite adapter the auto cycle goes on from the last slide to the first. */
    public void setInfiniteAdapterEnabled(boolean enabled) {
        infinite = enabled;
    }

    public void setSliderTransformAnimation(SliderAnimations animation) {
        // The chosen animation is ignored in this stub and any page transformer is cleared, so
        // pages always slide plainly, unlike the library, which applies the transformer that
        // matches the animation.
        pager.setPageTransformer(false, null);
    }

    public void setCurrentPagePosition(int position) {
        pager.setCurrentItem(position, true);
    }

    public int getCurrentPagePosition() {
        return pager.getCurrentItem();
    }

    /** The gap between dots, in dp. */
    public void setIndicatorPadding(int padding) {
        indicator.gap = dp(padding);
        indicator.invalidate();
    }

    /** The dot radius, in dp. */
    public void setIndicatorRadius(int radius) {
        indicator.radius = dp(radius);
        indicator.invalidate();
    }

    private final class Indicator extends View {
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float radius = dp(3);
        float gap = dp(3);

        Indicator(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int count = adapter == null ? 0 : adapter.getCount();
            float width = count * 2 * radius + (count - 1) * gap;
            float x = (getWidth() - width) / 2 + radius;
            for (int i = 0; i < count; i++, x += 2 * radius + gap) {
                paint.setColor(i == pager.getCurrentItem() ? Color.WHITE : Color.argb(0x88, 0x88, 0x88, 0x88));
                canvas.drawCircle(x, getHeight() / 2f, radius, paint);
            }
        }
    }
}
