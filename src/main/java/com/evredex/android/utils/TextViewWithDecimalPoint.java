/*
 * Display counterpart of the decimal edit field, without a watcher: text that passes the number
 * check is reformatted when set, and getTextWithoutDecimalFormats returns the trimmed text with
 * separators removed.
 */
package com.evredex.android.utils;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui2.AppUtils;

public final class TextViewWithDecimalPoint extends AppCompatTextView {
    public TextViewWithDecimalPoint(final android.content.Context context, final android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void setText(final java.lang.CharSequence text, final android.widget.TextView.BufferType type) {
        // Null and text rejected by isValidNumber are shown exactly as given.
        super.setText(
                text != null && AppUtils.isValidNumber(text.toString()) ?
                        app.utils.AppUtils.formatNumberList(app.utils.AppUtils.splitByWhitespace(text.toString())) :
                        text, type
        );
    }

    public java.lang.String getTextWithoutDecimalFormats() {
        return AppUtils.removeSeparators(this.getText().toString().trim());
    }
}
