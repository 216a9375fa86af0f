/*
 * Keeps the ring in step with its animator: on each frame the animator's value drives the colour
 * blend, then the ring's geometry, then a redraw.
 */
package ui.progress;

import android.animation.ValueAnimator;

/**
 * Moves the ring to the animator's current fraction and redraws.
 */
public final class RingUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final MaterialProgressDrawable drawable;
    public final MaterialProgressDrawable.Ring ring;

    public RingUpdateListener(MaterialProgressDrawable drawable, MaterialProgressDrawable.Ring ring) {
        this.drawable = drawable;
        this.ring = ring;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs an animator that produces Float values; any other kind throws
        // ClassCastException here.
        float progress = (float) animation.getAnimatedValue();
        drawable.applyColorTransition(progress, ring);
        drawable.updateRing(progress, ring, false);
        drawable.invalidateSelf();
    }
}
