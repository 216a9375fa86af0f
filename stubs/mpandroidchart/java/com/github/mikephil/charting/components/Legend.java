// A small stand-in for MPAndroidChart (com.github.mikephil.charting, which no registry serves),
// written for this project from the calls the app makes.
package com.github.mikephil.charting.components;

/** The legend: the chart draws the data set labels under the plot while it is enabled. */
public class Legend extends ComponentBase {
}
