/*
 * Turns a click into a dismiss callback on a tooltip view. It only notifies the view's dismiss
 * listener and does nothing when none is set.
 */
package app.ui2;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {
    public final BaseTooltipView dialog;

    public DismissClickListener(BaseTooltipView dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.dismissListener != null) {
            dialog.dismissListener.onDismiss();
        }
    }
}
