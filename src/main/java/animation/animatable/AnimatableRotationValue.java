package animation.animatable;

import java.util.List;

import animation.keyframe.BaseKeyframeAnimation;
import animation.keyframe.PointKeyframeAnimation;
import animation.keyframe.TextKeyframeAnimation;

/**
 * kind 0 and 1 build a point animation and pass that number through. Any other kind builds a text
 * animation.
 */
public final class AnimatableRotationValue extends AnimatableValue {
    public final int kind;

    public AnimatableRotationValue(List points, int kind) {
        super(points, 0);
        this.kind = kind;
    }

    @Override
    public final BaseKeyframeAnimation<?, ?> createAnimation() {
        switch (kind) {
            case 0:
                return new PointKeyframeAnimation(getKeyframes(), 0);
            case 1:
                return new PointKeyframeAnimation(getKeyframes(), 1);
            // Every kind besides 0 and 1 lands here.
            default:
                return new TextKeyframeAnimation(getKeyframes());
        }
    }
}
