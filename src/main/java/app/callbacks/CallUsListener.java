/*
 * Keeps the CallUsActivity for a ContactUsListener and adds no behaviour of its own.
 */
package app.callbacks;

import com.evredex.android.activities.CallUsActivity;

import listeners.ContactUsListener;

public final class CallUsListener implements ContactUsListener {
    public final CallUsActivity activity;

    public CallUsListener(CallUsActivity activity) {
        this.activity = activity;
    }
}
