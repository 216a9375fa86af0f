/*
 * Edit field that keeps numeric content formatted: it attaches a ThousandsSeparatorWatcher to
 * itself, setText reformats text that passes the number check, and getTextWithoutDecimalFormats
 * trims the text and strips separators for reading.
 */
package com.evredex.android.utils;

import androidx.appcompat.widget.AppCompatEditText;

import app.ui2.AppUtils;
import app.ui2.ThousandsSeparatorWatcher;

public final class EditTextWithDecimalPoint extends AppCompatEditText {
    public EditTextWithDecimalPoint(final android.content.Context context, final android.util.AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new ThousandsSeparatorWatcher(this));
    }

    @Override
    public final void setText(final java.lang.CharSequence text, final android.widget.TextView.BufferType type) {
        // Only text accepted by isValidNumber is split on whitespace and each part reformatted;
        // null and any other text reach the base class unchanged.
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
