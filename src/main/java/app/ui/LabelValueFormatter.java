/*
 * Turns an axis value into the label at that index by truncating the float; for example, 2.0 gives
 * labels[2].
 */
package app.ui;

import java.util.ArrayList;

public final class LabelValueFormatter extends com.github.mikephil.charting.formatter.ValueFormatter {
    public final ArrayList labels;

    public LabelValueFormatter(ArrayList labels) {
        this.labels = labels;
    }

    @Override
    public final String getFormattedValue(float value) {
        return (String) labels.get((int) value);
    }
}
