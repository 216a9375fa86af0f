/*
 * Animates a spinning arc whose state lives in a Ring. start() captures the base trims and
 * rotation, and updateRing derives the *Value trims and rotation from an animation progress in
 * 0..1; all of these are fractions of a turn that draw() converts to degrees. While running, the
 * arc start eases toward its end. Otherwise the arc grows to 0.8 of a turn and shrinks back, and
 * the whole canvas rotation is updated too. start() runs a repeating 0-to-1 ValueAnimator whose
 * listeners receive this drawable and its Ring; stop() cancels it and zeroes everything.
 * setSizeType and setSizeParameters convert dp sizes to pixels by display density.
 */
package ui.progress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import java.util.Objects;

/**
 * Indeterminate circular progress spinner drawable.
 */
public
final
class MaterialProgressDrawable
extends Drawable
implements Animatable{
    // A linear interpolator for the progress arc rotation offset.
    public final static
    LinearInterpolator LINEAR_INTERPOLATOR=new LinearInterpolator();

    // An interpolator for the base progress "head" and "tail" angles.
    public final static
    FastOutSlowInInterpolator MATERIAL_INTERPOLATOR=new FastOutSlowInInterpolator();

    // Share of the circle the arc grows or shrinks by in each half cycle.
    final static
    float MAX_PROGRESS_ARC_ANIM=0.79f;

    // Colors the arc cycles through.
    public final static
    int[]COLORS={0xFF000000};
    /**
     * Supplies the display density that setSizeParameters uses to turn dp values into pixels.
     */
    public Resources resources;

    public final
    Ring ring;

    public
    android.animation.ValueAnimator animator;

    /**
     * Set by start() only when the arc has nonzero length; it selects the first branch of
     * updateRing.
     */
    public boolean running;

    /**
     * Rotation of the whole canvas in degrees, applied first in draw(); updateRing's second branch
     * writes it and stop() zeroes it.
     */
    public float rotation;

    public float rotationOffset;

    public MaterialProgressDrawable(Context context){
        Objects.requireNonNull(context);
        resources=context.getResources();
        ring=new Ring();
        // colors must be set before setColorIndex, which reads colors[colorIndex] into
        // currentColor.
        ring.colors=COLORS;
        ring.setColorIndex(0);
        ring.strokeWidth=2.5f;
        // This is 2.5 raw pixels until setSizeParameters scales the width by density.
        ring.strokePaint.setStrokeWidth(2.5f);
        invalidateSelf();
        animator=android.animation.ValueAnimator.ofFloat(new float[]{0.0f,1.0f});
        animator.addUpdateListener(new RingUpdateListener(this,ring));
        // -1 and 1 are ValueAnimator.INFINITE and RESTART, so each cycle jumps back to 0 instead
        // of reversing.
        animator.setRepeatCount(-1);
        animator.setRepeatMode(1);
        animator.setInterpolator(LINEAR_INTERPOLATOR);
        animator.addListener(new RingAnimatorListener(this,ring));
    }

    /**
     * Writes the ring's startTrimValue, endTrimValue and rotationValue for one progress value and
     * leaves the base fields unchanged. Progress 1 without reverse changes nothing, so those
     * values remain from the previous update.
     */
    public final
    void updateRing(float animationProgress,Ring ring,boolean reverse){

        if(running){
            applyColorTransition(animationProgress,ring);

            // The target is floor(rotation/0.8)+1: rotation 0.5 gives 1 and rotation 1.7 gives 3.
            float targetRotation=(float)(
                    Math.floor(ring.rotation/0.8f)+
                            1.000000);

            float startInitial=ring.startTrim,endInitial=ring.endTrim;
            // The start moves linearly from startTrim to endTrim-0.01 while the end stays fixed;
            // with startTrim 0.1, endTrim 0.5 and progress 0.5 the start is 0.295.
            ring.startTrimValue=(endInitial-0.01f-startInitial)*animationProgress+
                    startInitial;
            ring.endTrimValue=endInitial;

            float initialRotation=ring.rotation;
            // With rotation 0.5 and target 1, progress 0.5 gives 0.75.
            ring.rotationValue=(targetRotation-initialRotation)*animationProgress+
                    initialRotation;
        }else if(animationProgress!=1.0f||reverse){
            float initialRotation=ring.rotation;
            float endTrimValue,startTrimValue;
            // In the first half the start stays at startTrim while the end eases out from 0.01 to
            // 0.8 of a turn ahead of it.
            if(animationProgress<0.5f){
                startTrimValue=ring.startTrim;
                endTrimValue=MATERIAL_INTERPOLATOR.getInterpolation(
                                animationProgress/0.5f)*MAX_PROGRESS_ARC_ANIM+
                        0.01f+
                        startTrimValue;
            }else{
                // In the second half the end holds at startTrim+0.79 and the start eases after it
                // until the gap is back to 0.01, so at progress 1 the start is startTrim+0.78.
                endTrimValue=ring.startTrim+MAX_PROGRESS_ARC_ANIM;
                startTrimValue=endTrimValue-
                        (
                                0.01f+
                                        MAX_PROGRESS_ARC_ANIM*
                                                (1.0f-
                                                        MATERIAL_INTERPOLATOR.getInterpolation(
                                                                (
                                                                        animationProgress-
                                                                                0.5f
                                                                )/0.5f
                                                        )
                                                )
                        );
            }
            // 0.21 plus the 0.79 of MAX_PROGRESS_ARC_ANIM makes 1, so at progress 1 the arc end
            // (endTrimValue+rotationValue) is exactly one turn past startTrim plus the base
            // rotation.
            final float MAX_PROGRESS_ARC_ROTATION_ANGLE=0.20999998f;
            float rotation=MAX_PROGRESS_ARC_ROTATION_ANGLE*animationProgress+
                    initialRotation;
            // 216 degrees per unit of progress plus offset; for example, progress 0.5 with offset
            // 0 gives 108, and progress 0.25 with offset 0.5 gives 162.
            float rotationAdjustment= ((animationProgress+rotationOffset)*216.0f);
            ring.startTrimValue=startTrimValue;
            ring.endTrimValue=endTrimValue;
            ring.rotationValue=rotation;
            this.rotation= rotationAdjustment;
        }
    }

    /**
     * draw() uses arrowScale as the arc radius. With density 2 and type 0 this gives stroke 6,
     * radius 22 and a 24 by 12 arrow, with the arrow sizes truncated to whole pixels. The color
     * index is also reset to 0. This method does not invalidate; setSizeType does that afterward.
     */
    public final
    void setSizeParameters(float centerRadius,
                           float strokeWidth,
                           float arrowWidth,
                           float arrowHeight){
        final Ring ring=this.ring;
        final DisplayMetrics metrics=resources.getDisplayMetrics();
        final float screenDensity=metrics.density;

        ring.strokeWidth=strokeWidth*screenDensity;
        ring.strokePaint.setStrokeWidth(ring.strokeWidth);
        ring.arrowScale=centerRadius*screenDensity;
        ring.setColorIndex(0);
        ring.arrowWidth=(int)(arrowWidth*screenDensity);
        ring.arrowHeight=(int)(arrowHeight*screenDensity);
    }

    public final
    void setSizeType(int type){
        // Type 0 selects the larger sizes, and every other value selects the smaller set.
        if(type==0){
            setSizeParameters(11.0f,3.0f,12.0f,6.0f);
        }else{
            setSizeParameters(7.5f,2.5f,10.0f,5.0f);
        }
        invalidateSelf();
    }

    /**
     * Above 0.75, each ARGB channel blends linearly from colors[colorIndex] toward the next color,
     * wrapping at the end of the array, with t = (f-0.75)/0.25. For example, f 0.875 gives t 0.5,
     * so a channel going from 0 to 200 becomes 100. A blended channel stays between its two
     * endpoints and therefore within 0..255, so the shifted channels never overlap. With the
     * single default color both endpoints match, and colorIndex itself is never advanced here.
     */
    public final
    void applyColorTransition(float f,Ring ring){
        if(f>0.75f){
            final float color=(f-0.75f)/(1.0f-0.75f);
            final int[]colors=ring.colors;
            final int colorIndex=ring.colorIndex;
            final int startColor=colors[colorIndex]; // current color
            final int nextColor=colors[(colorIndex+1)%colors.length]; // next color
            final int startColorA=(startColor>>24)&0xFF;
            final int startColorR=(startColor>>16)&0xFF;
            final int startColorG=(startColor>>8)&0xFF;
            final int startColorB=startColor&0xFF;
            final int filledColor=startColorA+
                    (int)(color*(((nextColor>>24)&0xFF)-startColorA));
            ring.currentColor=filledColor<<24|(startColorR+
                    (int)(color*(((nextColor>>16)&0xFF)-startColorR)))<<16|
                    (startColorG+
                            (int)(color*(((nextColor>>8)&0xFF)-startColorG)))<<8|
                    (startColorB+
                            (int)(color*((nextColor&0xFF)-startColorB)));
        }else{
            ring.currentColor=ring.colors[ring.colorIndex];
        }
    }

    @Override
    public final
    void draw(Canvas canvas){
        final Rect bounds=getBounds();
        canvas.save();
        // The matching restore is the last call in draw(), so this spin applies to both the arc
        // and the arrow.
        canvas.rotate(rotation,bounds.exactCenterX(),bounds.exactCenterY());
        final Ring ring=this.ring;
        RectF arcBounds=ring.bounds;
        float arcRadius=ring.arrowScale;
        // Adding half the stroke puts the stroke's inner edge at arrowScale.
        float inset=ring.strokeWidth/2.0f;
        arcRadius+=inset;
        // With no radius set, the arc fits the smaller side of the bounds, leaving room for half
        // the arrow width or half the stroke, whichever is larger; 48 by 40 bounds with stroke 6
        // and arrow width 24 give 20-12 = 8.
        if(ring.arrowScale <=0.0f){
            arcRadius=(
                    Math.min(
                            bounds.width(),
                            bounds.height()
                    )/2.0f
            )-
                    Math.max(
                            (
                                    ring.arrowWidth*
                                            ring.scale/2.0f
                            ),
                            inset
                    );
        }
        arcBounds.set(bounds.centerX()-arcRadius,
                bounds.centerY()-arcRadius,
                bounds.centerX()+arcRadius,
                bounds.centerY()+arcRadius
        );
        // The sweep works out to (end-start)*360, so start 0.1, end 0.5 and rotation 0.25 draw
        // from 126 degrees with a sweep of 144.
        float startAngle=(ring.startTrimValue+ring.rotationValue)*360;
        float endAngle=(ring.endTrimValue+ring.rotationValue)*360-startAngle;
        ring.strokePaint.setColor(ring.currentColor);
        ring.strokePaint.setAlpha(ring.alpha);
        float halfStrokeWidth=ring.strokeWidth/2.0f;
        // The circle is drawn half a stroke inside the arc. circlePaint is transparent from Ring's
        // constructor, so the circle shows only if that paint is recolored. Negating the inset
        // then restores the bounds for the arc.
        arcBounds.inset(halfStrokeWidth,halfStrokeWidth);
        canvas.drawCircle(
                arcBounds.centerX(),
                arcBounds.centerY(),
                arcBounds.width()/2.0f,
                ring.circlePaint
        );
        halfStrokeWidth=-halfStrokeWidth;
        arcBounds.inset(halfStrokeWidth,halfStrokeWidth);
        canvas.drawArc(arcBounds,startAngle,endAngle,false,ring.strokePaint);

        if(ring.showArrow){
            if(ring.arrowPath==null){
                ring.arrowPath=new Path();
                ring.arrowPath.setFillType(Path.FillType.EVEN_ODD);
            }else{
                ring.arrowPath.reset();
            }
            inset=Math.min(
                    arcBounds.width(),
                    arcBounds.height()
            )/2.0f;
            float radius=ring.arrowWidth*ring.scale/2.0f;
            // Builds a triangle of arrowWidth by arrowHeight times scale with its tip pointing
            // down, then shifts it so its base is centered on the arc's rightmost point, half a
            // stroke below centerY.
            ring.arrowPath.moveTo(0,0);
            ring.arrowPath.lineTo(ring.arrowWidth*ring.scale,0);
            ring.arrowPath.lineTo(
                    ring.arrowWidth*ring.scale/2.0f,
                    (ring.arrowHeight*ring.scale)
            );
            ring.arrowPath.offset(
                    arcBounds.centerX()+
                            inset-
                            radius,
                    arcBounds.centerY()+
                            (ring.strokeWidth/2.0f)
            );
            ring.arrowPath.close();
            ring.arrowPaint.setColor(ring.currentColor);
            ring.arrowPaint.setAlpha(ring.alpha);
            canvas.save();
            // Rotating by start plus sweep carries the arrow from 0 degrees to the arc's end
            // angle; the inner save and restore keep this rotation off the rest of the drawing.
            canvas.rotate(
                    (startAngle+endAngle),
                    arcBounds.centerX(),
                    arcBounds.centerY()
            );
            canvas.drawPath(ring.arrowPath,ring.arrowPaint);
            canvas.restore();
        }

        canvas.restore();
    }

    @Override
    public final
    int getAlpha(){
        return ring.alpha;
    }

    @Override
    public final
    void setAlpha(int alpha){
        // The alpha is stored on the ring and applied to both the stroke and arrow paints in
        // draw().
        ring.alpha=alpha;
        invalidateSelf();
    }

    @Override
    public final
    void setColorFilter(ColorFilter filter){
        // Only the arc's stroke paint receives the filter; the arrow and circle paints are not
        // changed.
        ring.strokePaint.setColorFilter(filter);
        invalidateSelf();
    }

    @Override
    public final
    void start(){
        animator.cancel();
        Ring ring=this.ring;
        // Copying the last drawn *Value fields into the bases lets a restart continue from the arc
        // as it was last shown.
        ring.startTrim=ring.startTrimValue;
        ring.endTrim=ring.endTrimValue;
        ring.rotation=ring.rotationValue;
        // A visible arc gets 666 ms cycles and sets running. A zero-length arc resets every value
        // and the color and uses 1332 ms cycles, twice as long.
        if(ring.endTrim!=ring.startTrim){
            running=true;
            animator.setDuration(666);
            animator.start();
        }else{
            ring.setColorIndex(0);
            ring.startTrim=0.0f;
            ring.endTrim=0.0f;
            ring.rotation=0.0f;
            ring.startTrimValue=0.0f;
            ring.endTrimValue=0.0f;
            ring.rotationValue=0.0f;

            animator.setDuration(1332);
            animator.start();
        }
    }

    @Override
    public final
    void stop(){
        // Zeroes the canvas rotation, hides the arrow and resets the color, trims and rotations,
        // then invalidates so the next draw shows the reset state.
        animator.cancel();
        rotation=0.0f;
        Ring ring=this.ring;
        ring.setShowArrow(false);
        ring.setColorIndex(0);
        ring.startTrim=0.0f;
        ring.endTrim=0.0f;
        ring.rotation=0.0f;
        ring.startTrimValue=0.0f;
        ring.endTrimValue=0.0f;
        ring.rotationValue=0.0f;
        invalidateSelf();
    }

    @Override
    public final
    int getOpacity(){
        // -3 is PixelFormat.TRANSLUCENT.
        return -3;
    }

    @Override
    public final
    boolean isRunning(){
        // Reports the animator's state, which can differ from the running field.
        return animator.isRunning();
    }

    /**
     * Mutable spinner state that is also handed to the animator's listeners. startTrim, endTrim
     * and rotation are the bases captured by start(); the *Value fields are what updateRing writes
     * and draw() reads.
     */
    public final static
    class Ring{
        public final RectF bounds=new RectF();
        public final Paint strokePaint=new Paint();
        public final Paint arrowPaint=new Paint();
        public final Paint circlePaint=new Paint();
        public float startTrim;
        public float endTrim;
        public float rotation;
        public float startTrimValue=0.0f;
        public float endTrimValue=0.0f;
        public float rotationValue=0.0f;
        /**
         * The drawable's constructor replaces this with 2.5, and setSizeParameters replaces it
         * with a density-scaled width.
         */
        public float strokeWidth=5.0f;
        public int colorIndex;
        public int currentColor; // current interpolated color
        public int[]colors; // colors to interpolate in each ring
        public float scale=1.0f;
        public Path arrowPath;
        public int alpha=255;
        /**
         * Used by draw() as the arc radius in pixels; zero or below makes draw() fit the arc to
         * the bounds.
         */
        public float arrowScale;
        public boolean showArrow;
        public int arrowWidth;
        public int arrowHeight;

        public Ring(){
            strokePaint.setStrokeCap(Paint.Cap.SQUARE);
            strokePaint.setAntiAlias(true);
            strokePaint.setStyle(Paint.Style.STROKE);
            arrowPaint.setStyle(Paint.Style.FILL);
            arrowPaint.setAntiAlias(true);
            circlePaint.setColor(Color.TRANSPARENT);
        }

        public final
        void setShowArrow(boolean show){
            // Writes only when the value changes and does not invalidate, so the change appears on
            // the next draw.
            if(showArrow!=show){
                showArrow=show;
            }
        }

        public final
        void setColorIndex(int index){
            // colors must already be set and index must be within its bounds, or this throws.
            this.colorIndex=index;
            currentColor=colors[colorIndex];
        }
    }
}
