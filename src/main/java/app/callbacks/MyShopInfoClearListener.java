/*
 * Confirm listener for removing the sign image on the shop information screen. Confirming clears
 * the stored sign item first, then passes null to setSignImage. Cancel and dismiss leave both
 * untouched.
 */
package app.callbacks;

import com.evredex.android.activities.MyShopInformationActivity;

import app.ui2.AppUtils;

// Clears the sign image once the user confirms.
public final class MyShopInfoClearListener implements AppUtils.ActionListener {
    public final MyShopInformationActivity activity;

    public MyShopInfoClearListener(MyShopInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.signImageItem = null;
        activity.setSignImage(null);
    }

    @Override public void onCancel() {
    }

    @Override
    public void onDismiss() {
    }
}
