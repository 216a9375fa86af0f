/*
 * Dialog callback for the logout confirmation: confirming calls AppUtils.logout, while cancel and
 * dismiss leave everything unchanged.
 */
package com.evredex.android.activities;

import dialogs.ConfirmDialog;
import app.ui2.AppUtils;

public final class LogoutListener implements ConfirmDialog.DialogCallback {
    @Override
    public final void onConfirm() {
        AppUtils.logout();
    }

    @Override
    public final void onCancel() {

    }

    @Override
    public final void onDismiss() {

    }
}
