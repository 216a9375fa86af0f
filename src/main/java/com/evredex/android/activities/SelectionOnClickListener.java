/*
 * Click listener for a toggle's enable checkbox: it notifies the optional ToggleCallback through
 * onEnabled, then switches the toggle to its enabled state.
 */
package com.evredex.android.activities;

import android.view.View;

import app.ui2.AppUtils;
import app.ui2.ToggleCheckBoxes;

public final class SelectionOnClickListener implements View.OnClickListener {
    public final AppUtils.ToggleCallback callback;
    public final ToggleCheckBoxes toggle;

    public SelectionOnClickListener(AppUtils.ToggleCallback callback, ToggleCheckBoxes toggle) {
        this.callback = callback;
        this.toggle = toggle;
    }

    @Override
    public final void onClick(View v) {
        AppUtils.ToggleCallback toggleCallback = callback;
        // A null callback is skipped, but the state change still happens.
        if (toggleCallback != null) {
            toggleCallback.onEnabled();
        }
        toggle.setEnabledState(true);
    }
}
