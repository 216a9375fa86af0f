/*
 * Holds float keyframes and builds a float keyframe animation from them. The no-argument
 * constructor stores a fixed 0f as a one-keyframe list.
 */
package animation.animatable;

import java.util.List;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;

public final class AnimatableFloatValue extends AnimatableValue {
    public AnimatableFloatValue() {
        super(0f);
    }

    public AnimatableFloatValue(List<Keyframe<Float>> floatKeyframes) {
        super(floatKeyframes, 0);
    }

    @Override
    public final BaseKeyframeAnimation<Float, Float> createAnimation() {
        return new FloatKeyframeAnimation(getKeyframes());
    }
}
