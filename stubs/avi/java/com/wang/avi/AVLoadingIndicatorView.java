// A small stand-in for com.wang.avi.AVLoadingIndicatorView (the AVLoadingIndicatorView library,
// which no registry serves): a plain View that draws three pulsing dots while it is visible.
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {

    private static final long PERIOD_MS = 900;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.WHITE);
    }

    public void setIndicatorColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    /** True while the view is shown and so draws its indicator. */
    public boolean isLoading() {
        return isShown();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (30 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * 2, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(width / 6f, height / 2f) * 0.8f;
        float centerY = getPaddingTop() + height / 2f;
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i < 3; i++) {
            // Each dot scales between 30% and 100% of its size, a third of a period after the last.
            double phase = ((time + i * PERIOD_MS / 3) % PERIOD_MS) / (double) PERIOD_MS;
            float scale = 0.3f + 0.7f * (float) Math.abs(Math.sin(Math.PI * phase));
            float centerX = getPaddingLeft() + width * (2 * i + 1) / 6f;
            canvas.drawCircle(centerX, centerY, radius * scale, paint);
        }
        if (isShown()) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            invalidate();
        }
    }
}
