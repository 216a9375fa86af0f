/*
 * Picks the transition for a loaded resource from where its data came from.
 */
package app.image;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.Transition;

public interface TransitionFactory<R> {
    Transition<R> createTransition(DataSource dataSource);
}
