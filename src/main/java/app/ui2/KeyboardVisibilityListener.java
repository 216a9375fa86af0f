/*
 * Watches layout changes of the screen's root content view to tell whether the soft keyboard is
 * shown, by comparing the root view height with the window's visible frame. It reports only
 * changes. When the keyboard goes away, it posts a ProductFormPostTask for the listener's activity
 * after a short delay.
 */
package app.ui2;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.evredex.android.activities.BaseAddOrEditProductActivity;
import com.evredex.android.activities.ProductFormClickListener;
import com.evredex.android.activities.ProductFormPostTask;

import java.util.HashMap;
import java.util.Objects;

/**
 * نظارت بر لحظه‌ی ظاهر شدن صفحه‌ی کلید هنگام تایپ
 */
public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public static HashMap<KeyboardListener, KeyboardVisibilityListener> instances = new HashMap<>();
    /**
     * آیا صفحه‌کلید ظاهر شده است
     */
    public Boolean keyboardVisible = null;

    public KeyboardListener listener;
    /**
     * کادری که برای نظارت بر ظاهر شدن صفحه‌کلید استفاده می‌شود
     */
    public View contentView;
    /**
     * چگالی صفحه‌نمایش
     */
    public float density;

    public KeyboardVisibilityListener(Activity activity, KeyboardListener listener) {
        this.listener = listener;
        // The first child of android.R.id.content is the layout the activity set, so the activity
        // must have set its content view before this runs.
        contentView = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        density = activity.getResources().getDisplayMetrics().density;
    }

    @Override
    public final void onGlobalLayout() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        int i = contentView.getRootView().getHeight();
        int i2 = r.bottom;
        int i3 = r.top;
        boolean z = true;
        // The hidden height in pixels is divided by density to get dp, and more than 200 dp counts
        // as a keyboard. Example: root 2400 px, frame 80 to 1500 and density 2.75 give 980 / 2.75
        // ≈ 356 dp, so visible; a frame of 80 to 2400 gives 80 / 2.75 ≈ 29 dp, so hidden.
        if ((i - (i2 - i3)) / this.density <= 200.0f) {
            z = false;
        }
        // The first layout always records a state, and later ones act only when it flips, so
        // repeated layout passes do not repeat the work.
        if (this.listener != null && (this.keyboardVisible == null || z != this.keyboardVisible.booleanValue())) {
            this.keyboardVisible = z;
            // The listener must be a ProductFormClickListener, or this cast throws
            // ClassCastException.
            ProductFormClickListener productFormClickListener = (ProductFormClickListener) this.listener;
            if (!z) {
                BaseAddOrEditProductActivity activity = productFormClickListener.activity;
                // Throws on a null activity before anything is posted. The no-argument Handler
                // uses the looper of the thread running this layout callback, and the task runs
                // about 100 ms later.
                Objects.requireNonNull(activity);
                (new Handler()).postDelayed(new ProductFormPostTask(activity, null), 100L);
            }
        }
    }

    public interface KeyboardListener {
    }

}
