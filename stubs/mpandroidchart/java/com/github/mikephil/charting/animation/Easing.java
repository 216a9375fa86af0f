// A small stand-in for MPAndroidChart (com.github.mikephil.charting, which no registry serves),
// written for this project from the calls the app makes.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {
    public static final TimeInterpolator Linear = input -> input;
}
