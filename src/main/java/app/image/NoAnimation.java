/*
 * Supplies a transition that does nothing and a factory that always returns it, for loads whose
 * image should show at once.
 */
package app.image;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.Transition.ViewAdapter;

public final class NoAnimation<R> implements Transition<R> {

    @Override
    public final boolean transition(R current, ViewAdapter adapter) {
        // Returning false leaves setting the resource to the target, so the image appears without
        // animation.
        return false;
    }

    public static final NoAnimation noAnimation = new NoAnimation();
    public static final NoAnimation.NoAnimationFactory noAnimationFactory = new NoAnimation.NoAnimationFactory();

    public static final class NoAnimationFactory<R> implements TransitionFactory<R> {
        @Override
        public final Transition<R> createTransition(DataSource dataSource) {
            return NoAnimation.noAnimation;
        }
    }
}
