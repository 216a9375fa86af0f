/*
 * Dialog listener whose main button opens the plans screen for the activity given at construction;
 * closing the dialog and tapping its info link do nothing.
 */
package app.ui2;

import androidx.fragment.app.FragmentActivity;

import app.dialog.CustomDialog;

public final class DialogActionListener implements CustomDialog.CustomDialogListener {
    /**
     * صفحه
     */
    public final FragmentActivity activity;

    /**
     * صفحه
     */
    public DialogActionListener(FragmentActivity fragmentActivity) {
        activity = fragmentActivity;
    }

    @Override
    public final void onClose() {
    }

    @Override
    public final void onButtonClick() {
        IntentFactory.openPlans(activity);
    }

    @Override
    public final void onInfoClick() {
    }
}
