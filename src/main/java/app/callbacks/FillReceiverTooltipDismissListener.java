/*
 * On dismissal, records the fill-receiver tooltip key through the activity's tooltip helper. The
 * key string identifies this tooltip's saved state, so changing it separates it from values saved
 * earlier.
 */
package app.callbacks;

import com.evredex.android.activities.FillReceiverDataActivity;

import app.ui2.BaseTooltipView;

// Persists that the fill-receiver tooltip has been dismissed.
public final class FillReceiverTooltipDismissListener implements BaseTooltipView.DismissListener {
    public final FillReceiverDataActivity activity;

    public FillReceiverTooltipDismissListener(FillReceiverDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.tooltipHelper.saveValue("tooltip-fill-receiver-data");
    }
}
