package app.ui;

import com.google.android.material.tabs.TabLayout;

/**
 * Both b and c repaint the two tab backgrounds for the given tab's position. a does nothing.
 */
public final class TabListener implements TabLayout.d_2 {
    public final ParentAccountingFragment holder;

    public TabListener(ParentAccountingFragment holder) {
        this.holder = holder;
    }

    @Override
    public final void b(TabLayout.g_2 tab) {
        ParentAccountingFragment.updateTabBackground(holder, tab.d);
    }

    @Override
    public final void c(TabLayout.g_2 tab) {
        ParentAccountingFragment.updateTabBackground(holder, tab.d);
    }

    @Override
    public final void a() {

    }
}
