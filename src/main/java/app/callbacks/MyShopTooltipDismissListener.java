/*
 * On dismissal, stores the my-shop tooltip key through the activity's tooltip manager. The key
 * identifies this tooltip's saved state, so keep it unchanged to stay consistent with earlier
 * saves.
 */
package app.callbacks;

import com.evredex.android.activities.MyShopInformationActivity;

import app.ui2.BaseTooltipView;

// Persists the dismissed tooltip state for the my-shop information screen.
public final class MyShopTooltipDismissListener implements BaseTooltipView.DismissListener {
    public final MyShopInformationActivity activity;

    public MyShopTooltipDismissListener(MyShopInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.tooltipManager.saveValue("tooltip-my-shop-setting");
    }
}
