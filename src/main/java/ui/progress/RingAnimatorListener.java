package ui.progress;

import android.animation.Animator;

/**
 * At each repeat the ring keeps its end values as the next cycle's start and takes the next
 * colour; a finished collapse switches back to the normal cycle.
 */
public final class RingAnimatorListener implements Animator.AnimatorListener {
    public final MaterialProgressDrawable drawable;
    public final MaterialProgressDrawable.Ring ring;

    public RingAnimatorListener(MaterialProgressDrawable drawable, MaterialProgressDrawable.Ring ring) {
        this.drawable = drawable;
        this.ring = ring;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        drawable.rotationOffset = 0.0f;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        drawable.updateRing(1.0f, ring, true);
        ring.startTrim = ring.startTrimValue;
        ring.endTrim = ring.endTrimValue;
        ring.rotation = ring.rotationValue;
        ring.setColorIndex((ring.colorIndex + 1) % ring.colors.length);
        if (drawable.running) {
            drawable.running = false;
            animator.cancel();
            animator.setDuration(1332);
            animator.start();
            ring.setShowArrow(false);
        } else {
            drawable.rotationOffset += 1.0f;
        }
    }
}
