package animation.animatable;

import android.graphics.PointF;

import animation.content.TextAnimator;
import animation.content.TextDocumentValue;
import animation.core.AnimationContext;
import animation.font.FontLoader;
import animation.model.AnimatableContentProperties;

public final class AnimatableTextProperties implements AnimatableContentProperties {
    public final TextDocumentValue textDocument;
    public final AnimatableValueBase<PointF, PointF> position;
    public final AnimatableIntegerValue scale;
    public final AnimatableFloatValue anchor;
    public final AnimatableIntegerValue tracking;
    public final AnimatableFloatValue opacity;
    public final AnimatableFloatValue fillColor;
    public final AnimatableFloatValue strokeColor;
    public final AnimatableFloatValue strokeWidth;

    /**
     * Every property is null here, so readers must check before use.
     */
    public AnimatableTextProperties() {
        this(null, null, null, null, null, null, null, null, null);
    }

    /**
     * Stores the arguments as given; none is checked or copied.
     */
    public AnimatableTextProperties(
            TextDocumentValue textDocument,
            AnimatableValueBase<PointF, PointF> position,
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
    public final TextAnimator createAnimation(AnimationContext animationContext, FontLoader fontAssetManager) {
        return null;
    }
}
