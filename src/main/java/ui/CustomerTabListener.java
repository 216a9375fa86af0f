package ui;

import com.evredex.android.activities.CustomerActivity;
import com.google.android.material.tabs.TabLayout;

/**
 * Remembers the selected tab, so a reload after an edit shows the same tab again.
 */
public final class CustomerTabListener implements TabLayout.OnTabSelectedListener {
    public final CustomerActivity activity;

    public CustomerTabListener(CustomerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        if (!activity.isLoadingData) {
            activity.initialTab = tab.getPosition();
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
