/*
 * Deferred step that sets an ActionMenuView's X translation to what the bar's B returns for that
 * view, the stored position and the animate flag. MenuRebuildListener builds it so it can either
 * run immediately or be posted to the view's queue.
 */
package app.bottomappbar.animation;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class MenuTranslateRunnable implements Runnable {
    public final boolean animate;
    public final BottomAppBar bottomAppBar;
    public final ActionMenuView menuView;
    public final int position;

    public MenuTranslateRunnable(BottomAppBar bar, ActionMenuView actionMenuView, int i, boolean z) {
        this.bottomAppBar = bar;
        this.menuView = actionMenuView;
        this.position = i;
        this.animate = z;
    }

    @Override
    public final void run() {
        ActionMenuView actionMenuView = this.menuView;
        actionMenuView.setTranslationX(this.bottomAppBar.B(actionMenuView, this.position, this.animate));
    }
}
