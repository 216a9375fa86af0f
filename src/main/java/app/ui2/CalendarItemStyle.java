/*
 * Reads a MaterialCalendarItem style resource into one value holding the day's insets, fill, text
 * and stroke colours, and stroke width. The create method is the only code that reads attributes;
 * the constructor just stores the references it is given, so the Rect and colour lists are shared,
 * not copied.
 */
package app.ui2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;

import com.google.android.material.R;
import com.google.android.material.resources.MaterialResources;

/**
 * Style of one calendar day (insets, colours and stroke), read from a MaterialCalendarItem style.
 */
public final class CalendarItemStyle {
    public final Rect insets;
    public final ColorStateList backgroundColor;
    public final ColorStateList textColor;
    public final ColorStateList strokeColor;
    public final int strokeWidth;

    public CalendarItemStyle(Rect insets, ColorStateList backgroundColor, ColorStateList textColor,
                             ColorStateList strokeColor, int strokeWidth) {
        this.insets = insets;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
    }

    public static CalendarItemStyle create(Context context, int styleRes) {
        // The styled attributes are read from the given style resource. The array is recycled only
        // after every value has been taken from it.
        TypedArray array = context.obtainStyledAttributes(styleRes, R.styleable.MaterialCalendarItem);
        // Rect takes left, top, right, bottom in that order. Any missing inset gives 0 pixels.
        Rect insets = new Rect(
                array.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetLeft, 0),
                array.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetTop, 0),
                array.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetRight, 0),
                array.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetBottom, 0));
        ColorStateList backgroundColor = MaterialResources.getColorStateList(context, array, R.styleable.MaterialCalendarItem_itemFillColor);
        ColorStateList textColor = MaterialResources.getColorStateList(context, array, R.styleable.MaterialCalendarItem_itemTextColor);
        ColorStateList strokeColor = MaterialResources.getColorStateList(context, array, R.styleable.MaterialCalendarItem_itemStrokeColor);
        // getDimensionPixelSize rounds where the inset offsets truncate, so 1.5 pixels gives a
        // stroke of 2 but an inset of 1. A missing width gives 0.
        int strokeWidth = array.getDimensionPixelSize(R.styleable.MaterialCalendarItem_itemStrokeWidth, 0);
        array.recycle();
        return new CalendarItemStyle(insets, backgroundColor, textColor, strokeColor, strokeWidth);
    }
}
