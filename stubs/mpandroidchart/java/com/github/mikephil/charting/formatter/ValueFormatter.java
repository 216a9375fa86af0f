// A small stand-in for MPAndroidChart (com.github.mikephil.charting, which no registry serves),
// written for this project from the calls the app makes.
package com.github.mikephil.charting.formatter;

/** Turns an axis value into its label; subclasses override getFormattedValue. */
public class ValueFormatter {
    public String getFormattedValue(float value) {
        return value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
    }
}
