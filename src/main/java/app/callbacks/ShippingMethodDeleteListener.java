/*
 * Confirmation handler for deleting a shipping method. Confirming reads the current method's id
 * and hands a delete request from the short-timeout API to the activity's sendRequest; cancel and
 * dismiss do nothing.
 */
package app.callbacks;

import com.evredex.android.activities.BaseAddOrEditPostMethodActivity;

import app.ui2.AppUtils;
import app.webservice.ShortTimeoutApiProvider;

public final class ShippingMethodDeleteListener implements AppUtils.ActionListener {
    public final BaseAddOrEditPostMethodActivity activity;

    public ShippingMethodDeleteListener(BaseAddOrEditPostMethodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        int id = this.activity.getShippingMethod().getId();
        this.activity.sendRequest(ShortTimeoutApiProvider.getApi().deleteShippingMethod(id));
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onDismiss() {
    }
}
