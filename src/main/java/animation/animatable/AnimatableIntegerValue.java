/*
 * Stores a raw keyframe list and a kind code, and builds either an integer or a gradient-color
 * keyframe animation over that list.
 */
package animation.animatable;

import java.util.List;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.GradientColorKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.IntegerKeyframeAnimation;

public final class AnimatableIntegerValue extends AnimatableValue {
    public final int kind;

    public AnimatableIntegerValue(List integerKeyframes, int kind) {
        super(integerKeyframes, 0);
        this.kind = kind;
    }

    @Override
    public final BaseKeyframeAnimation<?, ?> createAnimation() {
        // Kind 0 gives an integer animation. Kind 1 and every other value give a gradient-color
        // one, so the raw list must hold keyframes of the type that kind expects.
        switch (kind) {
            case 0:
                return new IntegerKeyframeAnimation(getKeyframes());
            case 1:
            default:
                return new GradientColorKeyframeAnimation(getKeyframes());
        }
    }
}
