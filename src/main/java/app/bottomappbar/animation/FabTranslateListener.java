/*
 * Callback handed a FloatingActionButton that sets the button's X translation to the value the
 * bar's C returns for the stored position. It then passes a nested callback and true to the
 * button's o method; that nested b() reads the static g0 and checks the bar is non-null.
 */
package app.bottomappbar.animation;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Objects;

public final class FabTranslateListener extends FloatingActionButton.a_2 {
    public final BottomAppBar bottomAppBar;
    public final int position;

    public FabTranslateListener(BottomAppBar bar, int i) {
        this.bottomAppBar = bar;
        this.position = i;
    }

    @Override
    public final void a(FloatingActionButton fab) {
        fab.setTranslationX(this.bottomAppBar.C(this.position));
        fab.o(new FloatingActionButton.a_2() {
            @Override
            public final void b() {
                BottomAppBar bar = FabTranslateListener.this.bottomAppBar;
                int i = BottomAppBar.g0;
                Objects.requireNonNull(bar);
            }
        }, true);
    }
}
