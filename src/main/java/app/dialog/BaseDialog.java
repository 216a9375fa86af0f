/*
 * Base for the app's dialogs: applies the shared dialogStyle theme and keeps the owning
 * FragmentActivity for subclasses and their listeners.
 */
package app.dialog;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

import com.evredex.android.R;

public class BaseDialog extends Dialog {

  public FragmentActivity ownerActivity;

  public BaseDialog(FragmentActivity activity) {
    super(activity, R.style.dialogStyle);

    ownerActivity = activity;
  }
}
