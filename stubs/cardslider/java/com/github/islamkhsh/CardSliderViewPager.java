// A small stand-in for com.github.islamkhsh (the CardSliderViewPager library, which no registry
// serves), written for this project from the calls the app makes.
package com.github.islamkhsh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * A horizontal pager of cards: the neighbours peek in at the sides and shrink while they are
 * not the current card.
 */
public class CardSliderViewPager extends FrameLayout {

    private static final float SMALL_SCALE = 0.9f;

    private final ViewPager2 pager;

    public CardSliderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        int peek = Math.round(32 * getResources().getDisplayMetrics().density);
        RecyclerView list = (RecyclerView) pager.getChildAt(0);
        list.setPadding(peek, 0, peek, 0);
        list.setClipToPadding(false);
        pager.setOffscreenPageLimit(1);
        pager.setPageTransformer((View page, float position) -> {
            float scale = 1f - (1f - SMALL_SCALE) * Math.min(1f, Math.abs(position));
            page.setScaleX(scale);
            page.setScaleY(scale);
        });
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        pager.setAdapter(adapter);
    }
}
