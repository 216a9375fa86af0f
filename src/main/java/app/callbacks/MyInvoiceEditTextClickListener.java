/*
 * Shows the forChangeEnable toast when its EditText is tapped while not focusable in touch mode;
 * once the field is focusable in touch mode, taps pass without any message.
 */
package app.callbacks;

import android.view.View;
import android.widget.EditText;

import com.evredex.android.R;
import com.evredex.android.activities.MyInvoiceSettingActivity;

import app.ui2.AppUtils;

public final class MyInvoiceEditTextClickListener implements View.OnClickListener {
    public final MyInvoiceSettingActivity activity;
    /**
     * The field whose touch-focus state decides whether the toast appears.
     */
    public final EditText            text;

    public MyInvoiceEditTextClickListener(MyInvoiceSettingActivity activity, EditText text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        if (!text.isFocusableInTouchMode()) {
            AppUtils.showToast(activity.getString(R.string.forChangeEnable), activity.activity);
        }
    }
}
