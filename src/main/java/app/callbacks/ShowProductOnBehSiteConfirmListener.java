/*
 * Confirm-dialog callback for publishing a product on the site. Confirming calls togglePublished
 * on the host, cancelling does nothing, and dismissal calls the host's toggleSwitch.
 */
package app.callbacks;

import com.evredex.android.activities.BaseShowProductActivity;

import dialogs.ConfirmDialog;

public final class ShowProductOnBehSiteConfirmListener implements ConfirmDialog.DialogCallback {
    public final BaseShowProductActivity activity;

    @Override
    public final void onConfirm() {
        BaseShowProductActivity.togglePublished(activity);
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onDismiss() {
        activity.toggleSwitch();
    }

    public ShowProductOnBehSiteConfirmListener(BaseShowProductActivity activity) {
        this.activity = activity;
    }
}
