package app.ui2;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.dialog.CustomDialog;
import navigation.BaseSheet;

import com.evredex.android.R;
import com.evredex.android.activities.MainActivity;

/**
 * مدیریت رویداد کلیک روی دکمه‌ی تایید دیالوگ و رفتن به تنظیمات
 */
public final class SettingsDialogListener implements CustomDialog.CustomDialogListener {

    /**
     * صفحه
     */
    public final FragmentActivity activity;

    /**
     * صفحه
     */
    public SettingsDialogListener(FragmentActivity p2VarA) {
        this.activity = p2VarA;
    }

    @Override
    public final void onClose() {

    }

    @Override
    public final void onButtonClick() {
        // Inside MainActivity the menu switches to settings. Elsewhere the screen finishes with
        // RESULT_OK.
        if (activity instanceof MainActivity) {
            BaseSheet.navigateTo(activity, R.id.setting);
        } else {
            // The intent has no requestCode extra, so BaseActivityResultHandler.dispatchResult would
            // route it to no hook.
            Intent intent = new Intent();
            activity.setResult(android.app.Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    @Override
    public final void onInfoClick() {

    }
}
