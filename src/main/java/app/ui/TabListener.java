/*
 * Keeps the two tab backgrounds in step with TabLayout by passing each tab's position to
 * ParentAccountingFragment.updateTabBackground.
 */
package app.ui;

import com.google.android.material.tabs.TabLayout;

public final class TabListener implements TabLayout.OnTabSelectedListener {
    public final ParentAccountingFragment holder;

    public TabListener(ParentAccountingFragment holder) {
        this.holder = holder;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        ParentAccountingFragment.updateTabBackground(holder, tab.getPosition());
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        // TabLayout reports the old tab as unselected before reporting the new one as selected, so
        // the selected tab sets the final backgrounds.
        ParentAccountingFragment.updateTabBackground(holder, tab.getPosition());
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {

    }
}
