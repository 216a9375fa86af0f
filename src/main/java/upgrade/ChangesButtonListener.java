/*
 * Handles the action card of the changes sheet by reaching the UpgradeDialog through the sheet's
 * callback and opening the update's URL. A forced update then ends the process; otherwise the
 * dialog is dismissed, followed by the sheet.
 */
package upgrade;

import android.view.View;

import app.ui2.AppUtils;

public final class ChangesButtonListener implements View.OnClickListener {

    public final UpgradeChangesSheet dialog;

    public ChangesButtonListener(UpgradeChangesSheet dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The cast needs the callback to be a ChangesDialogCallback; the sheet attaches this
        // listener only when its callback is non-null.
        ChangesDialogCallback callback = (ChangesDialogCallback) dialog.callback;
        AppUtils.openUrl(callback.dialog.upgradeInfo.getUrl(), callback.dialog.activity);
        UpgradeDialog upgradeDialog = callback.dialog;
        if (upgradeDialog.upgradeInfo.isForced()) {
            // The process ends here, so neither the dialog nor the sheet is dismissed for a forced
            // update.
            System.exit(0);
        } else {
            upgradeDialog.dismiss();
        }
        dialog.dismiss();
    }
}
