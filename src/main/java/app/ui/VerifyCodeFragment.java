/*
 * Lets the user enter the four-digit code texted to a phone number, with a two-minute countdown
 * before a new code can be requested. The type argument decides the flow. Type 1 sends a code on
 * entry and submits the code with the name as a profile update, handled by UpdateProfileCallback.
 * Any other type submits the code for verification, handled by VerifyCodeCallback. The submitting
 * flag keeps one submission in flight and is cleared by those callbacks. The countdown lives in a
 * single field, so restarting it or destroying the view cancels the previous one.
 */
package app.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.evredex.android.R;
import app.ui2.AppPreferences;
import app.ui2.AppUtils;
import app.webservice.AccountInfo;
import app.webservice.ApiResponse;
import app.webservice.BaseCallback;
import app.webservice.ShortTimeoutApiProvider;
import com.evredex.android.utils.MyApplication;

import retrofit2.Response;

public class VerifyCodeFragment extends Fragment implements View.OnClickListener {

    public LinearLayout timerLayout, changePhoneLayout;
    public TextView timerText, resendButton, phoneNumberText;
    public ImageView editPhoneIcon;
    public PinEntryEditText codeInput;
    /**
     * Read from the arguments in onViewCreated. fullName is only sent in the type 1 flow.
     */
    public String phoneNumber, fullName;
    public FrameLayout submitButton;
    public boolean submitting;
    /**
     * Created in onViewCreated and used by the callbacks to store the user and the token.
     */
    public AppPreferences userStore;
    /**
     * 0 when absent from the arguments, and only 1 changes behaviour.
     */
    public int type;
    public FragmentActivity activity;
    private CountDownTimer resendTimer;


    /**
     * firstSend only picks which toast confirms success. The number is normalized here on every
     * send.
     */
    public void sendVerifyCode(final boolean firstSend) {
        String normalizedPhone = AppUtils.normalizePhone(phoneNumber);
        ShortTimeoutApiProvider.getApi().getSms(normalizedPhone).enqueue(new BaseCallback<ApiResponse<AccountInfo>>() {
            @Override
            public void onSuccessResult(Response<ApiResponse<AccountInfo>> response) {
                if (firstSend) {
                    AppUtils.showToast(MyApplication.appContext.getString(R.string.verifyCodeSent), activity);
                } else {
                    AppUtils.showToast(MyApplication.appContext.getString(R.string.verifyCodeSentRepeatlyToast), activity);
                }
            }
        });
    }

    public void startResendTimer() {
        // Switches to the countdown state at once, before the timer's first tick.
        AppUtils.toggleResendButton(true, resendButton, timerLayout);

        // Cancelling the old timer first stops two countdowns from writing the same text view
        // after a resend.
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        // Runs 120 000 ms in total, ticking every 10 ms.
        resendTimer = new CountDownTimer(120 * 1000, 10) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 119 990 ms left shows 119, and the final second
                // shows 0.
                int second = (int) (millisUntilFinished / 1000);
                timerText.setText(second + "");
            }

            @Override
            public void onFinish() {
                AppUtils.toggleResendButton(false, resendButton, timerLayout);
            }
        }.start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_verify_code, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(final View view,
                              Bundle savedInstanceState) {

        changePhoneLayout = view.findViewById(R.id.li_change_phone_number);
        phoneNumberText = view.findViewById(R.id.txt_phone_number);
        timerLayout = view.findViewById(R.id.li_timer);
        timerText = view.findViewById(R.id.txt_time_to_send_verify_message);
        editPhoneIcon = view.findViewById(R.id.img_edit_phone);
        submitButton = view.findViewById(R.id.frm_submit);
        codeInput = view.findViewById(R.id.edt_verify_code);
        resendButton = view.findViewById(R.id.txt_send_verify_message);

        // Stays hidden until the text watcher sees exactly four characters.
        submitButton.setVisibility(View.GONE);

        resendButton.setOnClickListener(this);
        changePhoneLayout.setOnClickListener(this);
        activity = getActivity();

        userStore = new AppPreferences();
        // The countdown starts on every view creation, whatever the type.
        startResendTimer();
        AppUtils.showKeyboard(codeInput, activity);

        // Read before the type check below, which needs type from these arguments.
        final Bundle args = getArguments();
        if (args != null) {
            phoneNumber = args.getString("phoneNumber", null);
            fullName = args.getString("fullName", null);
            type = args.getInt("type", 0);
            phoneNumberText.setText(phoneNumber);
        }

        // In type 1 the edit icon is hidden, the number is centred, and this screen sends the
        // first code itself.
        if (type == 1) {
            editPhoneIcon.setVisibility(View.GONE);
            phoneNumberText.setGravity(Gravity.CENTER);
            sendVerifyCode(true);
        }

        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The trimmed length must be exactly 4. So 1234, with or without a trailing space,
                // shows the button, and three or five characters hide it.
                if (s.toString().trim().length() == 4) {
                    submitButton.setVisibility(View.VISIBLE);
                } else {
                    submitButton.setVisibility(View.GONE);
                }
            }
        });

        AppUtils.setupSubmitButton(getString(R.string.send), getActivity(), view, R.drawable.ripple_primary_r10, new AppUtils.ActionCallback() {
            @Override
            public void onAction() {
                if (type == 1) {
                    if (!submitting) {
                        AppUtils.showProgress(getView(), true);
                        submitting = true;
                        // The profile update sends the code untrimmed, while the verify request
                        // below trims it.
                        ShortTimeoutApiProvider.getApi().updateUserProfile(fullName, phoneNumber, codeInput.getText().toString()).enqueue(new UpdateProfileCallback(VerifyCodeFragment.this));
                    }
                } else {
                    if (!submitting) {
                        AppUtils.showProgress(getView(), true);
                        submitting = true;
                        // Taken now so VerifyCodeCallback can swap screens when the reply arrives.
                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                        ShortTimeoutApiProvider.getApi().verifyCode(phoneNumber, codeInput.getText().toString().trim()).enqueue(new VerifyCodeCallback(VerifyCodeFragment.this, args, fragmentManager));
                    }
                }
            }
        });

        AppUtils.setOverlayVisible(view, false);
    }

    @Override
    public void onDestroyView() {
        // Stops the countdown so its ticks no longer touch views that are being destroyed.
        if (resendTimer != null) {
            resendTimer.cancel();
            resendTimer = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // on phone number layout
            case R.id.li_change_phone_number:
                activity.onBackPressed();
                break;

            case R.id.txt_send_verify_message:
                // Sends a new code and restarts the two-minute countdown.
                sendVerifyCode(false);
                startResendTimer();
                break;
        }
    }
}
