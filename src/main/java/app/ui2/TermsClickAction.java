package app.ui2;

import androidx.fragment.app.p_2;
import app.ui2.AppUtils.ClickAction;

/**
 * Opens the "terms" page through LinkOpener, passing source along.
 */
public class TermsClickAction implements ClickAction {
    public final String source;
    public final p_2 activity;

    public TermsClickAction(p_2 activity, String source) {
        this.activity = activity;
        this.source = source;
    }

    @Override
    public void perform() {
        IntentFactory.openTermsAndUse(activity, source, "terms");
    }
}
