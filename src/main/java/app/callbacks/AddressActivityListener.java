/*
 * Forwards province and city loader events into the address editor's flags and loading view.
 * Selecting a province reloads cities for that province's id. Load events set activity flags and
 * then call the activity's static setLoading, which receives the activity after the flags change.
 * Failures finish the screen and null out thisActivity, so a later failure callback finds null and
 * does nothing.
 */
package app.callbacks;

import com.evredex.android.activities.AddOrEditCustomerAddressActivity;

import app.model2.NamedItem;
import app.listeners.ProvinceSelectionListener;

// Relays address editor events to the host activity.
public final class AddressActivityListener implements ProvinceSelectionListener {
    public final AddOrEditCustomerAddressActivity activity;

    public AddressActivityListener(AddOrEditCustomerAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProvinceSelected(NamedItem item) {
        activity.cityProvinceHolder.citySelector.loadCities(item.getId(), true);
    }

    @Override
    public void onLoaded() {
        activity.isLoading = true;
        AddOrEditCustomerAddressActivity.setLoading(activity);
    }

    @Override
    public void onCitiesLoaded() {
        activity.isSaving = true;
        activity.isLoaded = true;
        AddOrEditCustomerAddressActivity.setLoading(activity);
    }

    @Override
    public void onLoadFailed() {
        if (activity.thisActivity != null) {
            activity.thisActivity.finish();
            activity.thisActivity = null;
        }
    }

    @Override public void onCitySelected() {
    }

    @Override
    public void onCitiesLoadFailed() {
        // Finishing is skipped unless nothing has loaded, the screen is in edit mode and the
        // saving flag is unset; for example, a non-editing screen stays open after a city load
        // failure.
        if (activity.thisActivity == null || activity.isLoaded || !activity.isEditing() || activity.isSaving) {
            return;
        }

        activity.thisActivity.finish();
        activity.thisActivity = null;
    }
}
