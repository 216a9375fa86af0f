package app.callbacks;

import com.evredex.android.activities.BaseShowProductActivity;
import app.adapters.ProductImageAdapter;

/**
 * CALLBACK: Image click listener bound to {@link BaseShowProductActivity}.
 */
public final class ShowProductListener3 implements ProductImageAdapter.OnImageClickListener {
    /**
     * Holds the activity for image clicks. No callbacks are overridden here.
     */
    public final BaseShowProductActivity activity;
    public ShowProductListener3(BaseShowProductActivity activity) {
        this.activity = activity;
    }

}
