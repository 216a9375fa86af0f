// A small stand-in for MPAndroidChart (com.github.mikephil.charting, which no registry serves),
// written for this project from the calls the app makes.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition { TOP, BOTTOM }

    private float labelRotationAngle;
    private XAxisPosition position = XAxisPosition.TOP;

    public void setLabelRotationAngle(float angle) {
        labelRotationAngle = angle;
    }

    public float getLabelRotationAngle() {
        return labelRotationAngle;
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }
}
