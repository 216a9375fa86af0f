/*
 * Holds the UpgradeDialog that opened the changes sheet so the sheet's button can reach it.
 */
package upgrade;

public final class ChangesDialogCallback implements UpgradeChangesSheet.ChangesCallback {

    public final UpgradeDialog dialog;

    public ChangesDialogCallback(UpgradeDialog dialog) {
        this.dialog = dialog;
    }
}
