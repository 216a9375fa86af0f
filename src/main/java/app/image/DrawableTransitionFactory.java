/*
 * Picks a transition for each image load from its data source. Results from the memory cache
 * appear without animation, and all others fade in. One CrossFadeTransition is made the first time
 * it is needed and is reused for every later load.
 */
package app.image;

import android.graphics.drawable.Drawable;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.Transition;

public final class DrawableTransitionFactory implements TransitionFactory<Drawable> {

    public DrawableTransitionFactory(int animationDuration) {
        durationMillis = animationDuration;
    }

    @Override
    public final Transition createTransition(DataSource transitionFactory) {
        if (transitionFactory == DataSource.MEMORY_CACHE) {
            return NoAnimation.noAnimation;
        } else {
            if (crossFadeTransition == null) {
                // With cross-fade off, the old layer stays opaque while the new one fades in over
                // it.
                crossFadeTransition = new CrossFadeTransition(durationMillis, /*isCrossFadeEnabled*/ false);
            }
            return crossFadeTransition;
        }
    }

    public final int durationMillis;
    public CrossFadeTransition crossFadeTransition;
}
