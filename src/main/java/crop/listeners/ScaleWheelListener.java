package crop.listeners;

import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

public final class ScaleWheelListener implements HorizontalProgressWheelView.a_2 {

    public final UCropActivity activity;

    public ScaleWheelListener(UCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(float f) {
        // Positive f goes straight to n as a new absolute scale; zero and negative f take the
        // other branch.
        if (f > 0.0f) {
            GestureCropImageView cropImageView = activity.J;
            // Step per wheel unit is (max - min) / 15000; with min 1 and max 4, f = 500 adds 0.1.
            float scale = cropImageView.getCurrentScale() + (f * ((float) ((cropImageView.getMaxScale() - cropImageView.getMinScale()) / 15000.0f)));
            cropImageView.n(scale , cropImageView.x.centerX(),cropImageView.x.centerY());
        } else {
            GestureCropImageView cropImageView2 = activity.J;
            float scale2 = cropImageView2.getCurrentScale() + (f * ((float) ((cropImageView2.getMaxScale() - cropImageView2.getMinScale()) / 15000.0f)));
            float centerX  = cropImageView2.x.centerX();
            float centerY = cropImageView2.x.centerY();

            // 최소 배율 아래로는 축소하지 않음
            if (scale2 >= cropImageView2.getMinScale()) {
                // h takes a ratio, not a scale: going from 2.0 to 1.8 passes 0.9.
                cropImageView2.h(scale2 / cropImageView2.getCurrentScale(),
                        centerX,centerY);
            }
        }
    }

    @Override
    public final void b() {
        activity.J.setImageToWrapCropBounds(true);
    }

    @Override
    public final void c() {
        activity.J.k();
    }
}
