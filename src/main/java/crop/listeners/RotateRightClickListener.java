package crop.listeners;

import android.view.View;

import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.GestureCropImageView;

public final class RotateRightClickListener implements View.OnClickListener {

    public final UCropActivity activity;

    public RotateRightClickListener(UCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        GestureCropImageView cropImageView = activity.J;

        // Each click passes a fixed 90, so four clicks add up to a full 360.
        cropImageView.m(90);
        cropImageView.setImageToWrapCropBounds(true);
    }
}
