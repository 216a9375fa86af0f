/*
 * Keeps a BaseShowProductActivity as a ProductImageAdapter image click listener; the class
 * declares no methods beyond its constructor, so it adds no handling of its own.
 */
package app.callbacks;

import com.evredex.android.activities.BaseShowProductActivity;
import app.adapters.ProductImageAdapter;

/**
 * CALLBACK: Image click listener bound to {@link BaseShowProductActivity}.
 */
public final class ShowProductImageClickListener implements ProductImageAdapter.OnImageClickListener {
    public final BaseShowProductActivity activity;
    public ShowProductImageClickListener(BaseShowProductActivity activity) {
        this.activity = activity;
    }

}
