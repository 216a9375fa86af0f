/*
 * Adapts a ConfirmDialog callback to an AppUtils.ActionListener: confirming calls onAccept, while
 * cancel and dismiss do nothing.
 */
package app.ui2;

import dialogs.ConfirmDialog;

public final class ConfirmDialogListener implements ConfirmDialog.DialogCallback {
    public final AppUtils.ActionListener callback;

    public ConfirmDialogListener(AppUtils.ActionListener callback) {
        this.callback = callback;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        callback.onAccept();
    }

    @Override
    public void onDismiss() {
    }
}
