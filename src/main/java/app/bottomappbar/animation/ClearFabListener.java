/*
 * Animator listener bound to one BottomAppBar: when the animation ends it sets the bar's V field
 * to null, while the start callback only checks that the bar reference is non-null and otherwise
 * throws NullPointerException.
 */
package app.bottomappbar.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

import java.util.Objects;

public final class ClearFabListener extends AnimatorListenerAdapter {
    public final BottomAppBar bottomAppBar;

    public ClearFabListener(BottomAppBar bar) {
        this.bottomAppBar = bar;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Objects.requireNonNull(this.bottomAppBar);
        this.bottomAppBar.V = null;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        Objects.requireNonNull(this.bottomAppBar);
    }
}
