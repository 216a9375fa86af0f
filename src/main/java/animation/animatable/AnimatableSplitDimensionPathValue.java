/*
 * Animates a 2D point from two independent float values, one per axis, instead of from one list of
 * point keyframes. It builds one combined animation from fresh x and y animations, and it counts
 * as static only when both axes are.
 */
package animation.animatable;

import android.graphics.PointF;

import java.util.List;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.SplitDimensionPathKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;

public final class AnimatableSplitDimensionPathValue implements com.airbnb.lottie.model.animatable.AnimatableValue<PointF, PointF> {
    public final AnimatableFloatValue xDimension;
    public final AnimatableFloatValue yDimension;

    public AnimatableSplitDimensionPathValue(AnimatableFloatValue xDimension, AnimatableFloatValue yDimension) {
        this.xDimension = xDimension;
        this.yDimension = yDimension;
    }

    @Override
    public final BaseKeyframeAnimation<PointF, PointF> createAnimation() {
        // Each call creates two new float animations, so the result shares no animation state with
        // earlier calls, and a null dimension throws here.
        return new SplitDimensionPathKeyframeAnimation(xDimension.createAnimation(), yDimension.createAnimation());
    }

    @Override
    public final List<Keyframe<PointF>> getKeyframes() {
        // No point-keyframe list exists to return, so callers must use createAnimation or read the
        // two dimensions directly.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public final boolean isStatic() {
        return xDimension.isStatic() && yDimension.isStatic();
    }
}
