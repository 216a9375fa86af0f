/*
 * Holds a raw keyframe list and a kind code, and builds either a shape or a color keyframe
 * animation over those keyframes.
 */
package animation.animatable;

import java.util.List;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ColorKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ShapeKeyframeAnimation;

public final class AnimatableVectorValue extends AnimatableValue {
    public final int kind;

    public AnimatableVectorValue(List vectorKeyframes, int kind) {
        super(vectorKeyframes, 0);
        this.kind = kind;
    }

    @Override
    public final BaseKeyframeAnimation<?, ?> createAnimation() {
        // Kind 0 selects shape. Kind 1 and any other code select color, so the list must hold
        // keyframes that match the chosen type.
        switch (kind) {
            case 0:
                return new ShapeKeyframeAnimation(getKeyframes());
            case 1:
            default:
                return new ColorKeyframeAnimation(getKeyframes());
        }
    }
}
