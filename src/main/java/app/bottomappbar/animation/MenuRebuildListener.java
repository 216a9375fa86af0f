/*
 * Finishes a BottomAppBar menu animation: unless it was cancelled, a non-zero value in the bar's
 * d0 is taken, d0 is reset to 0, the menu is cleared and the value is passed to the bar's n. The
 * ActionMenuView is then translated through MenuTranslateRunnable. The cancelled flag matters
 * because Android also calls onAnimationEnd after onAnimationCancel.
 */
package app.bottomappbar.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class MenuRebuildListener extends AnimatorListenerAdapter {
    public final boolean animate;
    public final BottomAppBar bottomAppBar;
    public boolean cancelled;
    public final int menuPosition;
    public final ActionMenuView menuView;

    public MenuRebuildListener(BottomAppBar bar, ActionMenuView actionMenuView, int i, boolean z) {
        this.bottomAppBar = bar;
        this.menuView = actionMenuView;
        this.menuPosition = i;
        this.animate = z;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Without this flag a cancelled animation would still rebuild and move the menu in
        // onAnimationEnd.
        this.cancelled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (!this.cancelled) {
            int pendingMenu = this.bottomAppBar.d0;
            boolean z = pendingMenu != 0;
            if (pendingMenu != 0) {
                // Reset before the rebuild so a later end callback finds 0 and does not apply the
                // same value again.
                this.bottomAppBar.d0 = 0;
                this.bottomAppBar.getMenu().clear();
                this.bottomAppBar.n(pendingMenu);
            }
            Runnable translateMenuRunnable = new MenuTranslateRunnable(this.bottomAppBar, this.menuView, this.menuPosition, this.animate);
            // A rebuilt menu must be laid out before it can be translated
            if (z) {
                this.menuView.post(translateMenuRunnable);
            } else {
                // With no rebuild the existing layout is current, so the translation can be
                // applied at once.
                translateMenuRunnable.run();
            }
        }
    }
}
