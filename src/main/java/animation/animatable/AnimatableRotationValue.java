/*
 * Keeps a raw keyframe list and a kind code, and builds a point or text keyframe animation from
 * that list on request.
 */
package animation.animatable;

import java.util.List;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.TextKeyframeAnimation;

public final class AnimatableRotationValue extends AnimatableValue {
    public final int kind;

    public AnimatableRotationValue(List points, int kind) {
        super(points, 0);
        this.kind = kind;
    }

    @Override
    public final BaseKeyframeAnimation<?, ?> createAnimation() {
        // Kinds 0 and 1 both yield a point animation over the same keyframes, and any other kind
        // yields a text animation. The raw list is passed through unchecked, so its element type
        // must suit the chosen animation.
        switch (kind) {
            case 0:
                return new PointKeyframeAnimation(getKeyframes());
            case 1:
                return new PointKeyframeAnimation(getKeyframes());
            default:
                return new TextKeyframeAnimation(getKeyframes());
        }
    }
}
