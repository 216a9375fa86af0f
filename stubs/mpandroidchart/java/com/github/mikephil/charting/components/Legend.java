// A small stand-in for MPAndroidChart (com.github.mikephil.charting, which no registry serves),
// written for this project from the calls the app makes.
package com.github.mikephil.charting.components;

/** The legend; this chart draws none, so only its switch is kept. */
public class Legend extends ComponentBase {
}
