// A small stand-in for MPAndroidChart (com.github.mikephil.charting, which no registry serves),
// written for this project from the calls the app makes.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/** An axis: the step between its labels and how a value becomes a label. */
public abstract class AxisBase extends ComponentBase {
    protected float granularity = 1f;
    protected boolean granularityEnabled;
    protected ValueFormatter valueFormatter = new ValueFormatter();

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public void setGranularityEnabled(boolean enabled) {
        granularityEnabled = enabled;
    }

    /** The label step for a range: about six labels, never finer than the granularity when enabled. */
    public float labelStep(float range) {
        float step = range <= 0 ? 1f : range / 6f;
        return granularityEnabled ? Math.max(granularity, (float) Math.ceil(step / granularity) * granularity) : step;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }
}
