package crop.listeners;

import callback.CropCallback;

import com.yalantis.ucrop.UCropActivity;

/**
 * Declares no methods of its own; it only holds the activity.
 */
public final class WheelStateListener implements CropCallback {
    public final UCropActivity activity;

    public WheelStateListener(UCropActivity activity) {
        this.activity = activity;
    }
}
