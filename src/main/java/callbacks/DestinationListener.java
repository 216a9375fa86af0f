package callbacks;

import com.evredex.android.R;
import com.evredex.android.activities.BaseAddOrEditPostMethodActivity;

import app.adapters.SelectedItemAdapter;
import app.ui2.AppUtils;

/**
 * Switches the post method screen between all cities and specific cities. The add-cities button
 * is hidden while the city list is empty, so the first specific city comes from the province
 * picker.
 */
public final class DestinationListener implements SelectedItemAdapter.OnItemClickListener {
    public final BaseAddOrEditPostMethodActivity activity;

    public DestinationListener(BaseAddOrEditPostMethodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(String item) {
        if (item.equals(AppUtils.getString(R.string.allCities))) {
            activity.selectAllCities();
        } else if (activity.selectedCities.isEmpty()) {
            activity.showProvincePicker();
        } else {
            activity.selectSpecificCities();
        }
    }
}
