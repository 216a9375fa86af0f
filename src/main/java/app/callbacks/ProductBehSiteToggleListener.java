/*
 * Handles the product's site-visibility toggle by opening a confirm dialog instead of changing
 * anything directly. Both directions build the same dialog: the edit icon, a description string, a
 * confirm label, the cancellation title, a null fifth argument and true as the last flag. Only the
 * texts and the listener differ. The actual change therefore happens in the confirm listener, not
 * here.
 */
package app.callbacks;

import com.evredex.android.R;
import com.evredex.android.activities.BaseShowProductActivity;
import com.evredex.android.utils.MyApplication;

import dialogs.ConfirmDialog;
import app.dialog.ConfirmDialogData;
import app.listeners.ToggleListener;

// Asks for confirmation before showing or hiding the product on the site.
public final class ProductBehSiteToggleListener implements ToggleListener {
    public final BaseShowProductActivity activity;

    public ProductBehSiteToggleListener(BaseShowProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void disable() {
        // Hiding hands its confirm handling to ProductDetailListener, built around the same
        // activity.
        new ConfirmDialog(
                activity.activity,
                new ConfirmDialogData(
                        R.drawable.ic_edit_dialog,
                        MyApplication.appContext.getString(R.string.disableShowProductInBehSiteDesc),
                        MyApplication.appContext.getString(R.string.disable),
                        MyApplication.appContext.getString(R.string.cancellationTitle),
                        null,
                        true
                ),
                new ProductDetailListener(activity)
        ).show();
    }

    /**
     * Showing the product uses ShowProductOnBehSiteConfirmListener as the confirm listener.
     */
    @Override
    public void enable() {
        // The dialog is created and shown in one step, and no reference to it is kept.
        new ConfirmDialog(
                activity.activity,
                new ConfirmDialogData(
                        R.drawable.ic_edit_dialog,
                        MyApplication.appContext.getString(R.string.enableShowProductInBehSiteDesc),
                        MyApplication.appContext.getString(R.string.enable),
                        MyApplication.appContext.getString(R.string.cancellationTitle),
                        null,
                        true
                ),
                new ShowProductOnBehSiteConfirmListener(activity)
        ).show();
    }
}
