/*
 * Forwards a click on a shipping method row to the editor of the activity held by the adapter's
 * listener, passing the clicked method.
 */
package app.adapters;

import android.view.View;

import app.callbacks.ShippingMethodsCallback;
import app.model2.ShippingMethod;

public final class MethodClickListener implements View.OnClickListener {
    public final PostMethodAdapter adapter;
    public final ShippingMethod method;

    public MethodClickListener(PostMethodAdapter adapter, ShippingMethod method) {

        this.adapter = adapter;
        this.method = method;
    }

    @Override
    public void onClick(View v) {
        // Nothing happens without a listener; a listener that is not a ShippingMethodsCallback
        // fails the cast below with ClassCastException.
        if (adapter.listener != null) {

            ShippingMethodsCallback listener = (ShippingMethodsCallback) adapter.listener;
            listener.activity.openEditor(method);
        }


    }
}
