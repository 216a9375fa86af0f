/*
 * Wraps a Context so that a view picks up the materialThemeOverlay from its attributes and style.
 * The overlay is read first. If none is set, or the context is already a ContextThemeWrapper using
 * it, the context is returned unchanged. Otherwise a new wrapper with the overlay is made, and any
 * android:theme or app theme in the attributes is applied on top.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.evredex.android.R;

import androidx.appcompat.view.ContextThemeWrapper;

public final class MaterialThemeWrapper {
    public static final int[] themeAttrs = new int[]{android.R.attr.theme, R.attr.theme};
    public static final int[] overlayAttr = new int[]{R.attr.materialThemeOverlay};

    public static Context wrapContext(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        int materialThemeOverlay = 0;
        TypedArray a = context.obtainStyledAttributes(attrs, overlayAttr, defStyleAttr, defStyleRes);
        int themeOverlay = a.getResourceId(0, 0);
        a.recycle();
        // Only a ContextThemeWrapper has getThemeResId, so this flag guards the cast in the check
        // below.
        if (context instanceof ContextThemeWrapper) {
            materialThemeOverlay = 1;
        } else {
            materialThemeOverlay = 0;
        }
        // Nothing to do without an overlay or when it is already applied
        if (themeOverlay == 0 || (materialThemeOverlay != 0 && ((ContextThemeWrapper) context).getThemeResId() == themeOverlay)) {
            return context;
        }
        ContextThemeWrapper wrapper = new ContextThemeWrapper(context, themeOverlay);
        a = context.obtainStyledAttributes(attrs, themeAttrs);
        // The variable is reused: it now holds the android:theme id, and the app theme is the
        // fallback when that id is 0.
        materialThemeOverlay = a.getResourceId(0, 0);
        int theme = a.getResourceId(1, 0);
        a.recycle();
        if (materialThemeOverlay == 0) {
            materialThemeOverlay = theme;
        }
        if (materialThemeOverlay != 0) {
            // force true lets the view's explicit theme override values that the overlay set.
            wrapper.getTheme().applyStyle(materialThemeOverlay, true);
        }
        return wrapper;
    }
}
