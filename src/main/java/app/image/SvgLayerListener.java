/*
 * Glide request listener for PictureDrawable loads that sets the target view's layer type by
 * outcome and forwards the outcome to an optional callback. Success puts an ImageViewTarget's view
 * on a software layer and failure resets it to none, so a view reused after a failed load leaves
 * software rendering. Targets of other kinds get no layer change.
 */
package app.image;

import android.graphics.drawable.PictureDrawable;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;

import app.ui2.ImageLoadListenerHolder;

/**
 * Draws a loaded SVG picture in a software layer (a PictureDrawable cannot be drawn by the
 * hardware renderer) and tells the holder's listener, when there is one, how the load ended.
 */
public final class SvgLayerListener implements RequestListener<PictureDrawable> {
    public final ImageLoadListenerHolder holder;

    /**
     * With no holder, only the layer type changes; no callback runs.
     */
    public SvgLayerListener() {
        this(null);
    }

    public SvgLayerListener(ImageLoadListenerHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<PictureDrawable> target, boolean isFirstResource) {
        if (target instanceof ImageViewTarget) {
            ((ImageViewTarget<?>) target).getView().setLayerType(ImageView.LAYER_TYPE_NONE, null);
        }
        if (holder != null && holder.callback != null) {
            holder.callback.onLoadFailed();
        }
        // Returning false lets Glide go on with its usual handling of the result after this
        // listener.
        return false;
    }

    @Override
    public boolean onResourceReady(PictureDrawable resource, Object model, Target<PictureDrawable> target, DataSource dataSource, boolean isFirstResource) {
        if (target instanceof ImageViewTarget) {
            ((ImageViewTarget<?>) target).getView().setLayerType(ImageView.LAYER_TYPE_SOFTWARE, null);
        }
        if (holder != null && holder.callback != null) {
            holder.callback.onLoaded();
        }
        return false;
    }
}
