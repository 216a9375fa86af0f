/*
 * Collects a phone number and asks the server to text a code to it. The submit button and the
 * keyboard's send action both go through submitPhoneNumber. The submitting flag guards both, so
 * only one request runs at a time. SendSmsCallback clears the flag through hideLoading, and on
 * success it moves to VerifyCodeFragment with the number.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.evredex.android.R;
import app.ui2.TermsLinkHelper;
import app.ui2.AppUtils;
import app.webservice.ShortTimeoutApiProvider;

public class InsertPhoneNumberFragment extends Fragment {


    public FragmentActivity activity;
    public boolean submitting;
    public EditText phoneNumberInput;
    public TextView termsText;

    /**
     * Called by SendSmsCallback on each outcome it handles, so a new submit is allowed again.
     */
    public static void hideLoading(InsertPhoneNumberFragment frag) {
        AppUtils.showProgress(frag.getView(), false);
        frag.submitting = false;
    }

    public static void submitPhoneNumber(InsertPhoneNumberFragment frag, EditText ev){

        FragmentManager fragmentManager = frag.activity.getSupportFragmentManager();
        final String rawPhone = android.support.v4.media.b_2.c(ev);
        final String phone = AppUtils.normalizePhone(rawPhone);

        // The raw text decides the first check and the normalized form the second. Empty input
        // gets one message, input for which normalizePhone returns null gets another, and only a
        // normalized number is sent.
        if (rawPhone.length() == 0) {
            AppUtils.showToast(frag.getString(R.string.insertPhoneNumberErrorToast), frag.activity);
        } else if (phone == null) {
            AppUtils.showToast(frag.getString(R.string.invalidPhoneNumberFormatErrorToast), frag.activity);
        } else {
            AppUtils.showProgress(frag.getView(), true);
            // Set before the request is queued, so a second tap or send action in the meantime is
            // ignored.
            frag.submitting = true;
            ShortTimeoutApiProvider.getApi().getSms(phone).enqueue(
                    new SendSmsCallback(frag, phone, fragmentManager));
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_insert_phone_number, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {

        activity = getActivity();
        phoneNumberInput = view.findViewById(R.id.edt_phone_number);
        termsText = view.findViewById(R.id.txt_terms);

        final Bundle args = getArguments();
        if (args != null) {
            // A phoneNumber argument pre-fills the input. Without arguments the field keeps its
            // layout text.
            String phoneNumber = args.getString("phoneNumber", null);
            phoneNumberInput.setText(phoneNumber);
        }

        phoneNumberInput.setOnEditorActionListener(new PhoneEditorActionListener(this));

        // Resets progress and the flag each time the view is made, so a recreated view does not
        // start blocked.
        AppUtils.showProgress(getView(), false);
        submitting = false;

        new TermsLinkHelper().appendLinks(activity, termsText, "login");
        AppUtils.setupSubmitButton(getString(R.string.confirm), activity, view, R.drawable.ripple_primary_r10, new AppUtils.ActionCallback() {
            @Override
            public void onAction() {
                if (!submitting) {
                    submitPhoneNumber(InsertPhoneNumberFragment.this, phoneNumberInput);
                }
            }
        });
    }
}
