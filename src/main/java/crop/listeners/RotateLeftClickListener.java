package crop.listeners;

import android.view.View;

import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.GestureCropImageView;

public final class RotateLeftClickListener implements View.OnClickListener {

    public final UCropActivity activity;

    public RotateLeftClickListener(UCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        GestureCropImageView cropImageView = activity.J;
        // 현재 회전 각도만큼 반대로 돌려 0도로 되돌림
        cropImageView.m(-cropImageView.getCurrentAngle());
        cropImageView.setImageToWrapCropBounds(true);
    }
}
