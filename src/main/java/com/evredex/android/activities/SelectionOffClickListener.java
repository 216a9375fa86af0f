/*
 * Click listener for a toggle's disable checkbox: it notifies the optional ToggleCallback through
 * onDisabled, then switches the toggle to its disabled state.
 */
package com.evredex.android.activities;

import android.view.View;

import app.ui2.AppUtils;
import app.ui2.ToggleCheckBoxes;

public final class SelectionOffClickListener implements View.OnClickListener {
    public final AppUtils.ToggleCallback callback;
    public final ToggleCheckBoxes toggle;

    public SelectionOffClickListener(AppUtils.ToggleCallback callback, ToggleCheckBoxes toggle) {
        this.callback = callback;
        this.toggle = toggle;
    }

    @Override
    public final void onClick(View v) {
        AppUtils.ToggleCallback toggleCallback = callback;
        // A null callback is skipped, but the state change still happens.
        if (toggleCallback != null) {
            toggleCallback.onDisabled();
        }
        toggle.setEnabledState(false);
    }
}
