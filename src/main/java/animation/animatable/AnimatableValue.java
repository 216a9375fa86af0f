/*
 * Base class for animatable values that keep their keyframes in a loosely typed value field,
 * tagged by a type code. Subclasses pass a keyframe list with type 0 and share the keyframe
 * access, the static test and the string form defined here.
 */
package animation.animatable;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.airbnb.lottie.value.Keyframe;

public abstract class AnimatableValue implements com.airbnb.lottie.model.animatable.AnimatableValue {
    public Object value;
    // 0: value holds a list of keyframes
    public int type;

    public AnimatableValue(Object value, int type) {
        this.type = type;
        this.value = value;
    }

    /**
     * Wraps a single value into a one-keyframe list.
     */
    public AnimatableValue(Object value) {
        this(Collections.singletonList(new Keyframe<>(value)), 0);
    }

    @Override
    public final List getKeyframes() {
        // This is an unchecked cast, so value must be a List or the call throws
        // ClassCastException.
        return (List<Keyframe>) value;
    }

    @Override
    public final boolean isStatic() {
        List<Keyframe> keyframes = (List<Keyframe>) value;
        // The && binds before the ||. An empty list is static, a single keyframe is static only if
        // that keyframe is, and two or more keyframes are never static.
        return keyframes.isEmpty() || keyframes.size() == 1 && keyframes.get(0).isStatic();
    }

    @Override
    public final String toString() {
        // For type 0 with keyframes a and b this prints values=[a, b], and an empty list prints an
        // empty string. Any other type falls back to Object.toString.
        switch (type) {
            case 0: {
                StringBuilder sb = new StringBuilder();
                List<Keyframe> keyframes = (List<Keyframe>) value;
                if (!keyframes.isEmpty()) {
                    sb.append("values=").append(Arrays.toString(keyframes.toArray()));
                }
                return sb.toString();
            }
        }
        return super.toString();
    }
}
