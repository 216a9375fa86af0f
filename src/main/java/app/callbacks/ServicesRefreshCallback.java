/*
 * Refreshes the model labels on the services screen, through the activity's models list adapter,
 * whenever the model form adapter reports a removal request.
 */
package app.callbacks;

import com.evredex.android.activities.BaseServicesActivity;

import app.adapters.ProductModelFormAdapter;

public final class ServicesRefreshCallback implements
        ProductModelFormAdapter.ModelActionListener {

    public final BaseServicesActivity activity;

    public ServicesRefreshCallback(final BaseServicesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRemoveRequested() {
        activity.modelsListAdapter.refreshLabels();
    }
}
