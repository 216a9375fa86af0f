/*
 * Ties the batteryNotLowTracker from TrackerFactory.getInstance to work whose constraints set
 * requiresBatteryNotLow. Such work counts as constrained whenever the tracked value is false.
 */
package app.constraints;

import work.WorkSpec;

import android.content.Context;

import constraint.BatteryNotLowTracker;
import constraint.TrackerFactory;

import config.ConstraintsConfig;

/**
 * Controls scheduling of work when the battery is not low.
 */
public final class BatteryNotLowController
        extends ConstraintController<Boolean>
{
    public BatteryNotLowController(Context context, ConstraintsConfig configuration) {
        super((BatteryNotLowTracker) TrackerFactory
                          .getInstance(context, configuration)
                          .batteryNotLowTracker);
    }

    @Override
    public final boolean hasConstraint
            (final WorkSpec spec) {
        return spec.constraints.requiresBatteryNotLow;
    }

    @Override
    public final boolean isConstrained
            (final Boolean state) {
        // The Boolean is unboxed, so a null state would throw NullPointerException. The tracker
        // must always deliver a value.
        return !state;
    }
}
