package app.callbacks;

import com.evredex.android.activities.CallUsActivity;
import api.model.ContactInfo;
import interfaces.BindAction;

/**
 * CALLBACK: Passes the loaded contact address to {@link CallUsActivity}.
 *
 * ResponsibilityMethod Summary:
 * - onAddressReady: requests the Activity to bind the address.
 *
 */
public final class CallUsCallback implements BindAction {

    public final CallUsActivity activity;
    /**
     * This is the body captured at construction. onAddressReady always binds this address, not one
     * loaded later.
     */
    public final ContactInfo response;

    public CallUsCallback(CallUsActivity activity, ContactInfo response) {
        this.activity = activity;
        this.response = response;
    }

    /**
     * Binds the stored {@link ContactInfo#getAddress()} payload in the Activity.
     */
    @Override
    public void run() {
        activity.bindAddress(response.getAddress());
    }
}
