/*
 * Implements PostMethodAdapter.PostMethodListener for a ShippingMethodsActivity, holding it in a
 * final field; no listener methods are overridden here.
 */
package app.callbacks;

import com.evredex.android.activities.ShippingMethodsActivity;

import app.adapters.PostMethodAdapter;

public final class ShippingMethodsCallback implements PostMethodAdapter.PostMethodListener {
    public final ShippingMethodsActivity activity;

    public ShippingMethodsCallback(ShippingMethodsActivity activity) {
        this.activity = activity;
    }
}
