// A small stand-in for MPAndroidChart (com.github.mikephil.charting, which no registry serves),
// written for this project from the calls the app makes.
package com.github.mikephil.charting.animation;

/** Holds the share of the x range drawn (0 to 1); an ObjectAnimator drives it through "phaseX". */
public class ChartAnimator {
    private float phaseX = 1f;

    public void setPhaseX(float phase) {
        phaseX = Math.max(0f, Math.min(1f, phase));
    }

    public float getPhaseX() {
        return phaseX;
    }
}
