/*
 * Animator listener bound to one BottomAppBar that sets the bar's W field to null when the
 * animation ends; the start callback, like the end one, only asserts the bar reference is non-null
 * and throws NullPointerException if it is missing.
 */
package app.bottomappbar.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

import java.util.Objects;

public final class ClearSecondaryFabListener extends AnimatorListenerAdapter {
    public final BottomAppBar bottomAppBar;

    public ClearSecondaryFabListener(BottomAppBar bar) {
        this.bottomAppBar = bar;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Objects.requireNonNull(this.bottomAppBar);
        Objects.requireNonNull(this.bottomAppBar);
        this.bottomAppBar.W = null;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        Objects.requireNonNull(this.bottomAppBar);
    }
}
