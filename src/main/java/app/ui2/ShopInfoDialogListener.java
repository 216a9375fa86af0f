package app.ui2;

import androidx.fragment.app.FragmentActivity;

import app.dialog.CustomDialog;

/**
 * با انتخاب گزینه‌ی تایید در دیالوگ، صفحه‌ی ارتقا باز می‌شود
 */
public final class ShopInfoDialogListener implements CustomDialog.CustomDialogListener {
    /**
     * صفحه‌ی فعلی
     */
    public final FragmentActivity activity;

    /**
     * صفحه‌ی فعلی
     */
    public ShopInfoDialogListener(FragmentActivity fragmentActivity) {
        activity = fragmentActivity;
    }

    /**
     * Dismiss and the secondary action leave the current screen unchanged.
     */
    @Override
    public final void onClose() {
    }

    @Override
    public final void onButtonClick() {
        IntentFactory.openPlans(activity);
    }

    @Override
    public final void onInfoClick() {
    }
}
