package crop.listeners;

import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

public final class RotationWheelListener implements HorizontalProgressWheelView.a_2 {

    public final UCropActivity activity;

    public RotationWheelListener(UCropActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void a(float angle) {
        // The incoming angle is divided by 42 before it is passed on, so 84 becomes 2.
        activity.J.m(angle / 42);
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
