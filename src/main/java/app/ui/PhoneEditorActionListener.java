/*
 * Lets the keyboard's send action submit the phone number, with the same submitting guard as the
 * button. It returns true for every action, so each editor event is reported as handled.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class PhoneEditorActionListener implements TextView.OnEditorActionListener {
    public final InsertPhoneNumberFragment fragment;

    public PhoneEditorActionListener(InsertPhoneNumberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            if (!fragment.submitting) {
                InsertPhoneNumberFragment.submitPhoneNumber(fragment, fragment.phoneNumberInput);
            }
        }
        return true;
    }
}
