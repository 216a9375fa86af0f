/*
 * Static helpers that show two dialogs for a FragmentActivity. showConfirmDialog builds a
 * ConfirmDialog from the given string resource id and runs the listener only on confirm.
 * showPartnerDialog hands the dialog data and listener directly to a DeleteDialog.
 */
package app.ui2;

import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;

import dialogs.ConfirmDialog;
import app.dialog.DeleteDialog;
import app.model2.DialogInfo;

public final class DialogHelper {

    public static void showConfirmDialog(final FragmentActivity activity,
                                         @StringRes int stringRes,
                                         final AppUtils.ActionListener callback) {

        new ConfirmDialog(
                activity,
                com.bumptech.glide.h_2.m(stringRes),
                new ConfirmDialog.DialogCallback() {
                    @Override
                    public void onConfirm() {
                        // Unlike ConfirmDialogListener, which calls onAccept, this calls
                        // onConfirmAction on the same listener type.
                        callback.onConfirmAction();
                    }

                    @Override
                    public void onCancel() {
                        // No action needed
                    }

                    @Override
                    public void onDismiss() {
                        // No action needed
                    }
                }
        ).show();
    }

    public static void showPartnerDialog(FragmentActivity activity, DialogInfo dialogData, AppUtils.ActionListener callback) {
        // The DeleteDialog gets the listener itself, so any callback comes from that dialog.
        DeleteDialog deleteDialog = new DeleteDialog(activity, dialogData, callback);
        deleteDialog.show();
    }
}
