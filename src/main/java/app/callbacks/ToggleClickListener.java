/*
 * Click listener that runs an optional action and then calls setEnabledState(false) on its
 * ToggleCheckBoxes.
 */
package app.callbacks;

import android.view.View;

import app.ui2.AppUtils;
import app.ui2.ToggleCheckBoxes;

public final class ToggleClickListener implements View.OnClickListener {
    public final AppUtils.ClickAction callback = null;
    /**
     * The toggle group that is reset on every click.
     */
    public final ToggleCheckBoxes loader;

    @Override
    public final void onClick(View view) {
        AppUtils.ClickAction callback = this.callback;
        if (callback != null) {
            callback.perform();
        }
        // Reset the toggle.
        loader.setEnabledState(false);
    }

    public ToggleClickListener(ToggleCheckBoxes loader) {
        this.loader = loader;
    }
}
