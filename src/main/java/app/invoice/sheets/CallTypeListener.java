/*
 * Keeps a reference to the call-type sheet and adds no methods of its own.
 */
package app.invoice.sheets;

import app.adapters.CallTypeAdapter;

public final class CallTypeListener implements CallTypeAdapter.CallTypeListener {
    public final CallTypeBottomSheet fragment;

    public CallTypeListener(CallTypeBottomSheet frag) {
        this.fragment = frag;
    }
}
