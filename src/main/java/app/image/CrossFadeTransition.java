/*
 * Fades a newly loaded drawable in over what the image view shows now, using a two-layer
 * TransitionDrawable that runs for a set number of milliseconds. The adapter is cast to
 * ImageViewTarget, so only image view targets work with it.
 */
package app.image;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.Transition.ViewAdapter;

public final class CrossFadeTransition implements Transition<Drawable> {
    public final int durationMillis;
    public final boolean crossFadeEnabled;

    public CrossFadeTransition(int duration, boolean crossFade) {
        this.durationMillis = duration;
        this.crossFadeEnabled = crossFade;
    }

    @Override
    public final boolean transition(Drawable taskResult, ViewAdapter output) {
        ImageViewTarget<Drawable> view = (ImageViewTarget<Drawable>)output;
        Drawable oldDrawable = view.getView().getDrawable();
        // A view with no drawable yet fades in from a transparent layer, so both layers given to
        // TransitionDrawable are non-null.
        Drawable previous = oldDrawable != null ? oldDrawable : new ColorDrawable(Color.TRANSPARENT);
        // Create a transition and start it.
        TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{previous, taskResult});
        transitionDrawable.setCrossFadeEnabled(this.crossFadeEnabled);
        transitionDrawable.startTransition(this.durationMillis);
        view.setDrawable(transitionDrawable);
        // Returning true tells Glide that this transition has already set the drawable on the
        // view.
        return true;
    }
}
