/*
 * Implements CitiesAdapter.CityRemoveListener for a BaseAddOrEditPostMethodActivity, keeping the
 * activity in a final field; the class overrides no listener methods itself.
 */
package app.callbacks;

import com.evredex.android.activities.BaseAddOrEditPostMethodActivity;

import app.adapters.CitiesAdapter;

public final class BaseAddOrEditPostMethodListener implements CitiesAdapter.CityRemoveListener {
    public final BaseAddOrEditPostMethodActivity activity;

    public BaseAddOrEditPostMethodListener(BaseAddOrEditPostMethodActivity activity) {
        this.activity = activity;
    }
}
