// A small stand-in for MPAndroidChart (com.github.mikephil.charting, which no registry serves),
// written for this project from the calls the app makes.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Draws its data sets as lines over a left value axis and an x axis whose labels come from the
 * axis formatter; a touch shows the marker at the nearest point.
 */
public class LineChart extends View {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final ChartAnimator animator = new ChartAnimator();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private LineData data;
    private MarkerView marker;
    private Highlight highlighted;
    private float extraLeft, extraRight, extraBottom;
    private float minX, maxX, minY, maxY;
    private float left, top, right, bottom;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    /**
     * This stub keeps the right axis only for its settings and never draws it, whereas
     * MPAndroidChart draws the right axis while it is enabled.
     */
    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public ChartAnimator getAnimator() {
        return animator;
    }

    /** Extra space in dp around the plot. */
    public void setExtraLeftOffset(float dp) {
        extraLeft = dp * density;
    }

    public void setExtraRightOffset(float dp) {
        extraRight = dp * density;
    }

    public void setExtraBottomOffset(float dp) {
        extraBottom = dp * density;
    }

    public void setMarkerView(MarkerView marker) {
        this.marker = marker;
    }

    public void setData(LineData data) {
        this.data = data;
        highlighted = null;
        minX = minY = Float.MAX_VALUE;
        maxX = maxY = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (minY > 0) {
            minY = 0;
        }
        if (maxY <= minY) {
            maxY = minY + 1;
        }
        invalidate();
    }

    private float px(float x) {
        return left + (x - minX) / (maxX > minX ? maxX - minX : 1f) * (right - left);
    }

    private float py(float y) {
        return bottom - (y - minY) / (maxY - minY) * (bottom - top);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data this stub draws nothing at all, whereas MPAndroidChart draws its no-data
        // text in the empty chart.
        if (data == null || minX > maxX) {
            return;
        }
        float text = 10 * density;
        paint.setTextSize(text);
        left = getPaddingLeft() + extraLeft + (axisLeft.isEnabled() ? measureLabel(axisLeft, maxY) + text : 0);
        right = getWidth() - getPaddingRight() - extraRight;
        top = getPaddingTop() + text;
        bottom = getHeight() - getPaddingBottom() - extraBottom - (xAxis.isEnabled() ? 2 * text : 0);
        if (right <= left || bottom <= top) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        if (axisLeft.isEnabled()) {
            paint.setTypeface(axisLeft.getTypeface());
            paint.setColor(axisLeft.getTextColor());
            paint.setTextAlign(Paint.Align.RIGHT);
            float step = axisLeft.labelStep(maxY - minY);
            for (float v = minY; v <= maxY + step / 2; v += step) {
                canvas.drawText(axisLeft.getValueFormatter().getFormattedValue(v), left - text / 2, py(v) + text / 3, paint);
            }
        }
        if (xAxis.isEnabled()) {
            paint.setTypeface(xAxis.getTypeface());
            paint.setColor(xAxis.getTextColor());
            paint.setTextAlign(Paint.Align.CENTER);
            float y = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? bottom + 1.5f * text : top - text / 3;
            float step = xAxis.labelStep(maxX - minX);
            for (float v = minX; v <= maxX + 0.001f; v += step) {
                canvas.save();
                canvas.rotate(xAxis.getLabelRotationAngle(), px(v), y);
                canvas.drawText(xAxis.getValueFormatter().getFormattedValue(v), px(v), y, paint);
                canvas.restore();
            }
        }
        paint.setTypeface(null);
        paint.setTextAlign(Paint.Align.LEFT);
        // The legend is never drawn here, whereas MPAndroidChart draws an enabled legend next to
        // the plot.
        for (ILineDataSet set : data.getDataSets()) {
            drawSet(canvas, set);
        }
        if (description.isEnabled() && description.getText() != null) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(description.getTextColor());
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), right, getHeight() - getPaddingBottom() - text / 2, paint);
        }
        if (marker != null && highlighted != null) {
            marker.draw(canvas, px(highlighted.getX()), py(highlighted.getY()));
        }
    }

    private float measureLabel(YAxis axis, float value) {
        paint.setTypeface(axis.getTypeface());
        return paint.measureText(axis.getValueFormatter().getFormattedValue(value));
    }

    /** The line up to the animated phase, then the circles and values when they are on. */
    private void drawSet(Canvas canvas, ILineDataSet set) {
        float limit = minX + (maxX - minX) * animator.getPhaseX();
        Path path = new Path();
        float lastX = 0, lastY = 0;
        int drawn = 0;
        for (int i = 0; i < set.getEntryCount() && set.getEntryForIndex(i).getX() <= limit; i++, drawn++) {
            float x = px(set.getEntryForIndex(i).getX());
            float y = py(set.getEntryForIndex(i).getY());
            if (i == 0) {
                path.moveTo(x, y);
            } else if (set.getMode() != LineDataSet.Mode.LINEAR) {
                float mid = (lastX + x) / 2;
                path.cubicTo(mid, lastY, mid, y, x, y);
            } else {
                path.lineTo(x, y);
            }
            lastX = x;
            lastY = y;
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(set.getLineWidth());
        paint.setColor(set.getColor());
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < drawn; i++) {
            Entry e = set.getEntryForIndex(i);
            if (set.isDrawCirclesEnabled()) {
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(px(e.getX()), py(e.getY()), 4 * density, paint);
            }
            if (set.isDrawValuesEnabled()) {
                paint.setColor(set.getColor());
                // Values are formatted by a new default ValueFormatter, not by the data set's own
                // value formatter as MPAndroidChart does, so a formatter set on the data set has
                // no effect in this stub.
                canvas.drawText(new com.github.mikephil.charting.formatter.ValueFormatter().getFormattedValue(e.getY()),
                        px(e.getX()), py(e.getY()) - 6 * density, paint);
            }
        }
    }

    /** A touch highlights the entry nearest in x and hands it to the marker. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null || right <= left) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            Entry best = null;
            for (ILineDataSet set : data.getDataSets()) {
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    if (best == null || Math.abs(px(e.getX()) - event.getX()) < Math.abs(px(best.getX()) - event.getX())) {
                        best = e;
                    }
                }
            }
            if (best != null) {
                highlighted = new Highlight(best.getX(), best.getY());
                if (marker != null) {
                    marker.refreshContent(best, highlighted);
                }
                invalidate();
            }
        }
        return true;
    }
}
