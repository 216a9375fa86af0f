package app.ui2;

import androidx.fragment.app.FragmentActivity;

/**
 * Holds the given FragmentActivity reference and does nothing else with it.
 */
public class ActivityWrapper {
    public FragmentActivity activity;

    public ActivityWrapper(FragmentActivity activity) {
        this.activity = activity;
    }
}
