/*
 * Gate in front of invoice creation. The saved user must have both shop settings and a payment
 * method; otherwise a dialog points to settings through SettingsDialogListener. With both present,
 * users whose getGooglePlay flag is set always pass, and others need AppUtils.hasPlan(). Passing
 * opens the expiry-date picker with a CustomerInvoiceOpener for the given customer. Failing shows
 * a buy-plan dialog, unless r0_2.g() returns true, in which case nothing happens.
 */
package app.ui2;

import androidx.fragment.app.FragmentActivity;

import com.evredex.android.R;

import app.dialog.CustomDialog;
import app.model2.CustomDialogData;
import app.model2.UserAccount;

public final class InvoiceGate {
    public static void openAddInvoice(FragmentActivity activity, UserAccount userAccount) {
        AppPreferences appPreferences = new AppPreferences();
        UserAccount user = appPreferences.getUser();
        if (user.getHasShopSetting() && user.getHasPaymentMethod()) {
            // Trace: if getGooglePlay is true the condition is true at once; if it is false, the
            // result is whatever AppUtils.hasPlan() returns.
            if (!appPreferences.getUser().getGooglePlay() ? AppUtils.hasPlan() : true) {
                DialogLauncher.showExpireDatePicker(activity, true, new CustomerInvoiceOpener(activity, userAccount));
                return;
            } else if (!androidx.fragment.app.r0_2.g()) {
                CustomDialogData promoPopup2 = new CustomDialogData();
                promoPopup2.btnBackgroundColor = "#2FD4AC";
                promoPopup2.btnTextColor = "#FFFFFF";
                promoPopup2.btnText = AppUtils.getString(R.string.buyAccountTitle);
                promoPopup2.description = AppUtils.getString(R.string.youHaveNoPlan);
                promoPopup2.subDescription = AppUtils.getString(R.string.youHaveNoPlanTooltip);
                // priority holds the warning drawable id for this dialog, with fixed button
                // colours set above.
                promoPopup2.priority = R.drawable.ic_warning;
                new CustomDialog(activity, promoPopup2, new DialogActionListener(activity)).show();
                return;
            } else {
                return;
            }
        }
        CustomDialogData promoPopup22 = new CustomDialogData();
        promoPopup22.btnBackgroundColor = "#757DFF";
        promoPopup22.btnTextColor = "#FFFFFF";
        promoPopup22.description = AppUtils.getString(R.string.requireDataForAddInvoiceErrorDesc);
        promoPopup22.btnText = AppUtils.getString(R.string.goToSettingTitle);
        promoPopup22.priority = R.drawable.ic_warning_orange;
        new CustomDialog(activity, promoPopup22, new SettingsDialogListener(activity)).show();
    }
}
