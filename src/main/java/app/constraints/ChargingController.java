/*
 * Links work that requires charging to the chargingTracker from TrackerFactory.getInstance. It
 * reports the work constrained while the tracked value is false.
 */
package app.constraints;

import work.WorkSpec;

import android.content.Context;

import constraint.ChargingTracker;
import constraint.TrackerFactory;

import config.ConstraintsConfig;

public final class ChargingController
        extends ConstraintController<Boolean>
{
    public ChargingController(final Context context,
                              final ConstraintsConfig configuration) {
        super((ChargingTracker) TrackerFactory.getInstance(context, configuration).chargingTracker);
    }

    @Override
    public final boolean hasConstraint
            (final WorkSpec spec) {
        return spec.constraints.requiresCharging;
    }

    @Override
    public final boolean isConstrained
            (final Boolean state) {
        // Unboxing means a null state throws NullPointerException, so state must never be null.
        return !state;
    }
}
