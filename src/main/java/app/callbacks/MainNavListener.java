package app.callbacks;

import com.evredex.android.activities.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Holds MainActivity for bottom navigation. It overrides nothing here.
 */
public final class MainNavListener implements BottomNavigationView.b_2 {
    public final MainActivity activity;

    public MainNavListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
