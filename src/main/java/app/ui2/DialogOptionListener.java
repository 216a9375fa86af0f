/*
 * Dialog listener tied to one screen and one QuestionAndAnswer entry: the main button opens the
 * plans screen, the info link opens the FAQ for that entry, and closing does nothing.
 */
package app.ui2;

import androidx.fragment.app.FragmentActivity;

import app.dialog.CustomDialog;
import app.model2.QuestionAndAnswer;

public final class DialogOptionListener implements CustomDialog.CustomDialogListener {
    /**
     * صفحه‌ی فعلی
     */
    public final FragmentActivity activity;
    public final QuestionAndAnswer target;

    public DialogOptionListener(FragmentActivity p2VarA, QuestionAndAnswer d) {
        activity = p2VarA;
        target = d;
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
        IntentFactory.openFaq(activity, target);
    }
}
