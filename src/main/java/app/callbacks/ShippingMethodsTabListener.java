/*
 * Activity-result handler for the shipping methods screen; a request-20 result reloads the
 * shipping methods and then sets isForResult to true on the activity.
 */
package app.callbacks;

import com.evredex.android.activities.ShippingMethodsActivity;

import app.ui2.BaseActivityResultHandler;

public final class ShippingMethodsTabListener extends BaseActivityResultHandler {
    public final ShippingMethodsActivity activity;

    public ShippingMethodsTabListener(ShippingMethodsActivity activity, androidx.fragment.app.FragmentActivity activityResultCaller) {
        super(activityResultCaller, null);
        this.activity = activity;
    }

    @Override
    public void onRequest20() {
        activity.loadShippingMethods();
        activity.isForResult = true;
    }
}
