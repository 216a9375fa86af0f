/*
 * Circular image view with an oval ShapeDrawable background and a 4 dp elevation. It forwards its
 * own animation start and end to an optional AnimationListener. setBackgroundColor recolors the
 * oval's paint instead of replacing the background.
 */
package ui.progress;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;

public
final
class CircleImageView
extends ImageView {
	public
	int shadowRadius;

	public
	Animation.AnimationListener animationListener;

	public CircleImageView(Context context) {
		super(context);
		ShapeDrawable shapeDrawable;
		float density=getContext().getResources()
				.getDisplayMetrics().density;
		// The 3.5 dp radius converted to pixels, for example 7 at density 2.
		this.shadowRadius=(int)(3.5f*density);
		shapeDrawable=new ShapeDrawable(new OvalShape());
		// elevation
		ViewCompat.setElevation(this,density*4.0f);
		shapeDrawable.getPaint().setColor(-328966);
		// background
		ViewCompat.setBackground(this,shapeDrawable);
	}

	@Override
	public
	final
	void onAnimationEnd() {
		super.onAnimationEnd();
		if(animationListener!=null) {
			// getAnimation() is the view's current animation and may be null.
			this.animationListener.onAnimationEnd(this.getAnimation());
		}
	}

	@Override
	public
	final
	void onAnimationStart() {
		super.onAnimationStart();
		if(animationListener!=null) {
			this.animationListener.onAnimationStart(this.getAnimation());
		}
	}

	@Override
	public
	final
	void setBackgroundColor(int color) {
		// If the background has since been replaced by something other than a ShapeDrawable, the
		// color is left unchanged.
		if(getBackground() instanceof ShapeDrawable) {
			((ShapeDrawable)getBackground()).getPaint().setColor(color);
		}
	}

	@Override
	public
	final
	void onMeasure(int n,int n1) {
		super.onMeasure(n,n1);
	}
}
