/*
 * Reacts to province and city loading for a FillReceiverDataActivity, updating its load flags and
 * progress state or finishing it on failure.
 */
package app.callbacks;

import com.evredex.android.activities.FillReceiverDataActivity;

import app.listeners.ProvinceSelectionListener;
import app.model2.NamedItem;

public final class FillReceiverListener implements ProvinceSelectionListener {
    public final FillReceiverDataActivity activity;

    @Override
    public final void onLoaded() {
        // Marks the form as loaded and recomputes the progress state from it.
        activity.dataLoaded = true;
        FillReceiverDataActivity.refreshProgressState(activity);
    }

    @Override
    public final void onCitySelected() {
        // Empty.
    }

    @Override
    public final void onCitiesLoaded() {
        // Once cities have loaded, isLoading is true, so a later city load failure no longer
        // finishes the screen.
        activity.isInitialized = true;
        activity.isLoading = true;
        FillReceiverDataActivity.refreshProgressState(activity);
    }

    @Override
    public final void onLoadFailed() {
        FillReceiverDataActivity fillReceiverActivity = activity;
        // The host's activity is set to null after it is finished, so repeated failure callbacks
        // finish it only once.
        if (fillReceiverActivity.activity != null) {
            fillReceiverActivity.activity.finish();
            fillReceiverActivity.activity = null;
        }
    }

    @Override
    public final void onCitiesLoadFailed() {
        FillReceiverDataActivity fillReceiverActivity = activity;
        if (fillReceiverActivity.activity != null) {
            if (!fillReceiverActivity.isLoading) {
                // The screen finishes only when an existing receiver is being edited and its
                // cities never loaded; a new entry stays open after the failure.
                if (fillReceiverActivity.isEditingExisting() && !fillReceiverActivity.isInitialized) {
                    fillReceiverActivity.activity.finish();
                    fillReceiverActivity.activity = null;
                }
            }
        }
    }

    @Override
    public final void onProvinceSelected(NamedItem item) {
        // Loads the city list again for the chosen province's id, passing true through to
        // loadCities.
        activity.receiverDataPresenter.citySelector.loadCities(item.getId(), true);
    }

    public FillReceiverListener(FillReceiverDataActivity activity) {
        this.activity = activity;
    }
}
