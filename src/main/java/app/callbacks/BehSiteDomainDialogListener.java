/*
 * Confirming the domain-change dialog opens the ticket screen from the activity's self reference,
 * with the request-change string resource as its text. Cancel and dismiss do nothing, so the
 * domain screen is left as it was.
 */
package app.callbacks;

import com.evredex.android.R;
import com.evredex.android.activities.BehSiteDomainActivity;

import dialogs.ConfirmDialog;
import app.ui2.AppUtils;
import app.ui2.IntentFactory;

// Dialog callback for the request-to-change-domain flow.
public final class BehSiteDomainDialogListener implements ConfirmDialog.DialogCallback {
    public final BehSiteDomainActivity activity;

    public BehSiteDomainDialogListener(BehSiteDomainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        IntentFactory.openTicket(activity.self, AppUtils.getStringRes(R.string.requestChangeBehSiteAddress));
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onDismiss() {
    }

}
