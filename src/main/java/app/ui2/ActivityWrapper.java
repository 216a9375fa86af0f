package app.ui2;

import androidx.fragment.app.p_2;

/**
 * Holds the given p_2 reference and does nothing else with it.
 */
public class ActivityWrapper {
    public p_2 activity;

    public ActivityWrapper(p_2 activity) {
        this.activity = activity;
    }
}
