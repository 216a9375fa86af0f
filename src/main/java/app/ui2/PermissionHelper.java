/*
 * Checks runtime permissions, requests the missing ones and interprets the result. When every
 * permission ends up granted, the callback is told according to the request code. When some remain
 * denied and none has a rationale to show, the user is sent to the app's system settings.
 */
package app.ui2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.evredex.android.R;

import java.util.ArrayList;
import java.util.List;

public final class PermissionHelper
{
	public Activity activity;
	public PermissionCallback callback;

	public static interface PermissionCallback
	{
		void onGranted();

		void onDenied();
	}

	public PermissionHelper(Activity activity, PermissionCallback callback) {
		this.activity = activity;
		this.callback = callback;
	}

	/**
	 * Returns true at once when all permissions are held; otherwise it requests only the missing
	 * ones and returns false, leaving the outcome to onRequestPermissionsResult.
	 */
	public static boolean requestMissingPermissions(String[] permissions, Activity activity, int requestCode) {
		List<String> missing = findDeniedPermissions(activity, permissions);
		if (!missing.isEmpty()) {
			ActivityCompat.requestPermissions(activity, missing.toArray(new String[missing.size()]), requestCode);
			return false;
		}
		return true;
	}

	public static List<String> findDeniedPermissions(Activity activity, String[] permissions) {
		ArrayList<String> denied = new ArrayList<>();
		for (String p : permissions) {
			// Any result other than 0, which is PERMISSION_GRANTED, counts as denied.
			if (ContextCompat.checkSelfPermission(activity, p) != 0) {
				denied.add(p);
			}
		}
		return denied;
	}

	/**
	 * The result array is used only for its length, and the actual permission state is checked
	 * again. An empty result, as when the request is interrupted, does nothing.
	 */
	public final void onRequestPermissionsResult(int i, String[] permissions, int[] results) {
		ArrayList<Boolean> rationales = new ArrayList<>();
		if (results.length > 0) {
			if (!findDeniedPermissions(activity, permissions).isEmpty()) {
				for (String p : permissions) {
					// Below API 23 every entry is false, so any denial there opens the settings
					// screen.
					rationales.add(Build.VERSION.SDK_INT >= 23
							? ActivityCompat.shouldShowRequestPermissionRationale(activity, p)
							: false);
				}

				// no rationale for any permission: they were denied for good, so send the user to the settings
				boolean allDenied = true;
				for (Boolean val : rationales) {
					if (val) {
						allDenied = false;
						break;
					}
				}
				if (allDenied) {
					final Context context = activity;
					Toast.makeText(context, context.getString(R.string.permissionsErrorToast), 0).show();
					Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
					intent.setData(Uri.fromParts("package", context.getPackageName(), null));
					context.startActivity(intent);
				}
			}
			else {
				// Only request codes 1 and 100 reach the callback; any other code is ignored even
				// when everything is granted.
				if (i == 1) {
					callback.onGranted();
				}
				else if (i == 100) {
					callback.onDenied();
				}
			}
		}
	}
}
