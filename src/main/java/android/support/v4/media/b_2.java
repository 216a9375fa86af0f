package android.support.v4.media;

import android.widget.TextView;

/**
 * App helpers (not part of the support library): field text.
 */
public final class b_2 {

    /**
     * The field's text without leading and trailing spaces.
     */
    public static String c(TextView input) {
        return input.getText().toString().trim();
    }
}
