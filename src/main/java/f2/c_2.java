package f2;

import android.animation.ValueAnimator;

import at.blogc.android.views.ExpandableTextView;

/**
 * Animator update listener that sets the ExpandableTextView's height to each animated value, so
 * the animator must produce Integer values or the cast fails.
 */
public final class c_2 implements ValueAnimator.AnimatorUpdateListener {
    public final ExpandableTextView a;

    public c_2(ExpandableTextView textView) { a = textView; }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        a.setHeight((Integer) animation.getAnimatedValue());
    }
}
