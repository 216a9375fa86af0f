/*
 * When an animation ends, this listener sets the view's j and i flags to false, restores the line
 * limit kept in its g field, and returns the layout height to WRAP_CONTENT.
 */
package f2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;

import at.blogc.android.views.ExpandableTextView;

public final class d_2 extends AnimatorListenerAdapter {
    public final ExpandableTextView a;

    public d_2(ExpandableTextView textView) {a = textView;}

    @Override
    public final void onAnimationEnd(Animator animation) {
        a.j = false;
        a.i = false;
        // reset constraints
        a.setMaxLines(a.g);
        // reset height
        ViewGroup.LayoutParams layoutParams = a.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Setting the params again makes the view take the changed height.
        a.setLayoutParams(layoutParams);
    }
}
