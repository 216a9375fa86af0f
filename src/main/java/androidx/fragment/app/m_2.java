package androidx.fragment.app;

import android.widget.TextView;

/**
 * App helpers (not part of the fragment library): field text.
 */
public final class m_2 {

    /**
     * The field's text without leading and trailing spaces.
     */
    public static String d(TextView input) {
        return input.getText().toString().trim();
    }
}
