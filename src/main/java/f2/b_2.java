/*
 * When an animation ends, this listener lifts the view's height limits and returns its layout
 * height to WRAP_CONTENT, so the view sizes itself to its text again. It then sets the view's j
 * flag to true and i to false.
 */
package f2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;

import at.blogc.android.views.ExpandableTextView;

public final class b_2 extends AnimatorListenerAdapter {
    public final ExpandableTextView a;

    public b_2(ExpandableTextView textView) {a = textView;}

    @Override
    public final void onAnimationEnd(Animator animation) {
        // reset constraints
        a.setMaxHeight(Integer.MAX_VALUE);
        a.setMinHeight(0);
        // reset height
        ViewGroup.LayoutParams layoutParams = a.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        a.setLayoutParams(layoutParams);
        a.j = true;
        a.i = false;
    }
}
