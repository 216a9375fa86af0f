/*
 * Runs one step of the splash animation. It reveals an image and moves it on an arc to where the
 * end text sits. It then posts delayed tasks that scale the two shadow images up and then out, and
 * that start the next splash step.
 */
package app.callbacks;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.evredex.android.activities.SplashScreenActivity;

import io.codetail.animation.arcanimator.ArcAnimator;
import io.codetail.animation.arcanimator.Side;

import app.ui2.ScaleOutRunnable;
import app.ui2.ScaleUpRunnable;

public final class SplashAnimationTask implements Runnable {
  public final SplashScreenActivity activity2;

  public final Side side;

  public final ImageView view;

  public SplashAnimationTask(SplashScreenActivity activity, ImageView view, Side side) {
    this.activity2 = activity;
    this.view = view;
    this.side = side;
  }

  @Override
  public final void run() {
    var activity = activity2;
    // The arc move is skipped once the activity is destroyed, but the delayed tasks below are
    // still posted either way.
    if (activity != null && !activity.isDestroyed()) {
      view.setVisibility(View.VISIBLE);
      // The view travels along a 180 degree arc on the given side and lands at the end text's
      // current x and y. The move lasts 500 ms.
      var animator = ArcAnimator.createArcAnimator(view, activity.endMoveText.getX(), activity.endMoveText.getY(), 180, side);
      animator.setDuration(500).start();
    }
    var splash = activity2;
    ImageView firstShadow = splash.foroushShadowImage;
    // Both shadows scale up at 510 ms, just after the 500 ms arc ends, and scale out at 1020 ms.
    // SplashAnimationRunnable also runs at 510 ms, alongside the scale-up.
    new Handler().postDelayed(new ScaleUpRunnable(splash, firstShadow), 510);
    ImageView secondShadow = splash.behShadowImage;
    new Handler().postDelayed(new ScaleUpRunnable(splash, secondShadow), 510);
    ImageView firstShadowOut = splash.foroushShadowImage;
    new Handler().postDelayed(new ScaleOutRunnable(splash, firstShadowOut), 1020);
    ImageView secondShadowOut = splash.behShadowImage;
    new Handler().postDelayed(new ScaleOutRunnable(splash, secondShadowOut), 1020);
    new Handler().postDelayed(new SplashAnimationRunnable(splash), 510);
  }
}
