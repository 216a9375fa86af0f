package app.callbacks;

import android.view.MenuItem;

import com.evredex.android.activities.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import navigation.BaseSheet;

/**
 * Holds MainActivity for bottom navigation and switches to the tab of the selected item.
 */
public final class MainNavListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    public MainNavListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        BaseSheet.navigateTo(activity, item.getItemId());
        return true;
    }
}
