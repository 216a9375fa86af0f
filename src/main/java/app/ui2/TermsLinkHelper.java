/*
 * Appends a consent sentence to a TextView, made of a clickable terms title, the "and" text
 * between spaces, a clickable privacy-policy title and the closing agreement text.
 */
package app.ui2;

import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import com.evredex.android.R;

public class TermsLinkHelper {
    /**
     * Uses append, so existing text is kept and calling this twice repeats the sentence.
     */
    public void appendLinks(FragmentActivity activity, TextView container, String source) {
        String title1 = AppUtils.getString(R.string.useFromServices);
        String title2 = AppUtils.getString(R.string.and);
        String space = " ";
        String title3 = AppUtils.getString(R.string.privacyPolicy);
        String title4 = AppUtils.getString(R.string.evredexAgree);
        container.append(AppUtils.makeClickable(title1, new TermsClickAction(activity, source)));
        container.append(space + title2 + space);
        container.append(AppUtils.makeClickable(title3, new PrivacyClickAction(activity, source)));
        container.append(title4);
        // Without LinkMovementMethod the TextView would not pass taps to the clickable parts.
        container.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
