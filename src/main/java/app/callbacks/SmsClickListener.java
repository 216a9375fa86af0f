package app.callbacks;

import android.content.SharedPreferences;
import android.view.View;

import com.evredex.android.R;
import com.evredex.android.activities.SmsActivity;
import api.model.AppConfig;
import app.ui2.AppPreferences;
import app.ui2.AppUtils;
import app.ui2.ToggleCheckBoxes;
import com.evredex.android.utils.MyApplication;

/**
 * CALLBACK: Guards send actions in {@link SmsActivity} until SMS credit requirements are satisfied.
 *
 * ResponsibilityMethod Summary:
 * - onClick: checks remaining credit, runs the optional {@link AppUtils.ActionListener}, and toggles the dialog.
 *
 */
public final class SmsClickListener implements View.OnClickListener {
    public final SmsActivity activity;
    public final AppUtils.ActionListener listener;
    public final ToggleCheckBoxes dialog;

    public SmsClickListener(SmsActivity activity, ToggleCheckBoxes dialog) {
        this.activity = activity;
        this.listener = null;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The credit is read from AppPreferences on every click.
        long userCredit = new AppPreferences().getUser().getSmsCredit();
        // Opens the app preference files; only the SMS settings are read here
        SharedPreferences tooltipPreferences = MyApplication.appContext.getSharedPreferences("TOOLTIP", 0);
        MyApplication.appContext.getSharedPreferences("USER_DATA", 0);
        SharedPreferences smsPreferences = MyApplication.appContext.getSharedPreferences("SMS_SETTING", 0);
        MyApplication.appContext.getSharedPreferences("BEH_FOROUSH", 0);
        tooltipPreferences.edit();
        // Missing keys default to 0, so with no saved settings the limit is built from zeros.
        long minCreditLimit = smsPreferences.getLong("MIN_SMS_CREDIT_LIMIT", 0L);
        long warningCreditLimit = smsPreferences.getLong("WARNING_SMS_CREDIT_LIMIT", 0L);
        // The comparison is strict, so a credit equal to the limit counts as insufficient. For
        // example, limit 100 and credit 100 show the snackbar.
        boolean sufficientCredit = userCredit > new AppConfig(minCreditLimit, warningCreditLimit).getMinSmsCreditLimit(); // Credit balance is above the configured limit

        if (sufficientCredit) {
            if (listener != null) listener.onAction();
            // The dialog is enabled only after the credit check passes. On low credit its state is
            // left unchanged.
            dialog.setEnabledState(true);
        } else {
            AppUtils.showSnackbar(MyApplication.appContext.
                    getString(R.string.lowSmsCreditToastError), activity.activity);
        }
    }
}
