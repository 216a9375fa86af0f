/*
 * Bundles the animatable parts of a text layer's styling and placement as immutable public fields:
 * the document frame, position, scale, anchor, tracking, opacity, fill and stroke colors, and
 * stroke width. They are set once through the constructor and read directly.
 */
package animation.animatable;

import android.graphics.PointF;

import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.animatable.AnimatableTextFrame;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.model.content.ContentModel;

public final class AnimatableTextProperties implements ContentModel {
    public final AnimatableTextFrame textDocument;
    public final com.airbnb.lottie.model.animatable.AnimatableValue<PointF, PointF> position;
    public final AnimatableIntegerValue scale;
    public final AnimatableFloatValue anchor;
    public final AnimatableIntegerValue tracking;
    public final AnimatableFloatValue opacity;
    public final AnimatableFloatValue fillColor;
    public final AnimatableFloatValue strokeColor;
    public final AnimatableFloatValue strokeWidth;

    /**
     * Every property starts null here, so code reading these fields must allow for null on each
     * one.
     */
    public AnimatableTextProperties() {
        this(null, null, null, null, null, null, null, null, null);
    }

    /**
     * Arguments are stored as given, with no checks, and any of them may be null. Scale and
     * tracking take integer-valued animatables, while anchor, opacity, the two colors and stroke
     * width take float-valued ones.
     */
    public AnimatableTextProperties(
            AnimatableTextFrame textDocument,
            com.airbnb.lottie.model.animatable.AnimatableValue<PointF, PointF> position,
            AnimatableIntegerValue scale,
            AnimatableFloatValue anchor,
            AnimatableIntegerValue tracking,
            AnimatableFloatValue opacity,
            AnimatableFloatValue fillColor,
            AnimatableFloatValue strokeColor,
            AnimatableFloatValue strokeWidth
    ) {
        this.textDocument = textDocument;
        this.position = position;
        this.scale = scale;
        this.anchor = anchor;
        this.tracking = tracking;
        this.opacity = opacity;
        this.fillColor = fillColor;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
    }

    @Override
    public final Content toContent(LottieDrawable drawable, BaseLayer layer) {
        return null;
    }
}
