package app.ui2;

import androidx.fragment.app.FragmentActivity;

import app.dialog.CustomDialog;
import app.model2.FaqItem2;

public final class DialogOptionListener implements CustomDialog.CustomDialogListener {
    /**
     * صفحه‌ی فعلی
     */
    public final FragmentActivity activity;
    public final FaqItem2 target;

    public DialogOptionListener(FragmentActivity p2VarA, FaqItem2 d) {
        activity = p2VarA;
        target = d;
    }

    @Override
    public final void onClose() {
    }

    /**
     * Confirm opens the upgrade page.
     */
    @Override
    public final void onButtonClick() {
        IntentFactory.openPlans(activity);
    }

    /**
     * The secondary action opens the FAQ entry given at construction. Dismiss does nothing.
     */
    @Override
    public final void onInfoClick() {
        IntentFactory.openFaq(activity, target);
    }
}
