/*
 * Confirm listener for removing the stamp image on the shop information screen. Confirming clears
 * the stored stamp item first, then passes null to setStampImage. Cancel and dismiss leave both
 * untouched.
 */
package app.callbacks;

import com.evredex.android.activities.MyShopInformationActivity;

import app.ui2.AppUtils;

// Clears the stamp image once the user confirms.
public final class MyShopInfoResetListener implements AppUtils.ActionListener {
    public final MyShopInformationActivity activity;

    public MyShopInfoResetListener(MyShopInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.stampImageItem = null;
        activity.setStampImage(null);
    }

    @Override public void onCancel() {
    }

    @Override
    public void onDismiss() {
    }
}
