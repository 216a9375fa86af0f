/*
 * Opens the terms-and-use screen through IntentFactory with the stored source and "terms" as the
 * third argument.
 */
package app.ui2;

import androidx.fragment.app.FragmentActivity;
import app.ui2.AppUtils.ClickAction;

public class TermsClickAction implements ClickAction {
    public final String source;
    public final FragmentActivity activity;

    public TermsClickAction(FragmentActivity activity, String source) {
        this.activity = activity;
        this.source = source;
    }

    @Override
    public void perform() {
        IntentFactory.openTermsAndUse(activity, source, "terms");
    }
}
