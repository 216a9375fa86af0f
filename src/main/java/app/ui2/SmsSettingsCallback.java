/*
 * Confirm-dialog callback that does nothing on confirm or cancel; on dismiss it opens SmsActivity
 * from the section's activity when the static check returns false.
 */
package app.ui2;

import android.content.Intent;

import dialogs.ConfirmDialog;

import com.evredex.android.activities.SmsActivity;

public final class SmsSettingsCallback implements ConfirmDialog.DialogCallback
{
	public final SendSmsSection section;

	@Override
	public final void onConfirm() {}

	@Override
	public final void onCancel() {}

	@Override
	public final void onDismiss() {
		if (!androidx.fragment.app.r0_2.g()) {
			Intent intent = new Intent(section.activity, SmsActivity.class);
			section.activity.startActivity(intent);
		}
	}

	public SmsSettingsCallback(SendSmsSection section) {
		this.section = section;
	}
}
